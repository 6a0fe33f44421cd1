package com.company.util.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数学计算工具.
 */
public final class MathematicsUtils {

    /**
     * Decimal places kept in a quotient: four, so that quotient * 100 is a percentage with two.
     */
    private static final int SCALE = 4;

    private MathematicsUtils() {
    }

    /**
     * @param dividend 被除数
     * @param divisor  除数
     * @return dividend / divisor rounded half up to four decimal places (1 / 3 gives 0.3333); 0
     * when the divisor is 0
     */
    public static double getDivision(int dividend, int divisor) {
        if (divisor == 0) {
            return 0D;
        }
        return BigDecimal.valueOf(dividend).divide(BigDecimal.valueOf(divisor), SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
