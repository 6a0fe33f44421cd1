/*
 * Maps operator kinds to codes 0 to 2 with Chinese descriptions. The names follow OperatorType's
 * constants in the same order, so ordinals and codes agree.
 */
package com.company.certification.entity.enums;

import com.company.util.exception.BnException;

public enum SystemOperateEnum {
    OTHER(0, "其它"),
    MANAGE(1, "后台用户"),
    MOBILE(2, "手机端用户");

    private Integer value;
    private String desc;

    SystemOperateEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Yields the code as text, for example MOBILE becomes "2".
        return value + "";
    }

    public String getDesc() {
        return desc;
    }

    public static String getDescByValue(Integer value) {
        for (SystemOperateEnum systemOperateEnum : SystemOperateEnum.values()) {
            if (systemOperateEnum.getValue().equals(value)) {
                return systemOperateEnum.desc;
            }
        }
        // Only 0, 1 and 2 resolve; every other value, including null, throws.
        throw BnException.on("value 值不存在:{0}", value);
    }

}
