/*
 * Three states, each pairing an Integer value with a description, plus lookup of a description by
 * value.
 */
package com.company.api.java.enums;

import com.company.util.exception.BnException;

public enum TokenEnum {
    EFFECTIVE(0,"有效"),
    NOTEFFECTIVE(1,"无效"),
    BLANK(2,"空白");

    private Integer value;
    private String desc;

    TokenEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Returns the code as text, so BLANK gives "2", which string concatenation also uses.
     */
    @Override
    public String toString() {
        return value + "";
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Linear search over values(); an unknown value such as 3, or null, ends in a thrown
     * BnException.
     */
    public static String getDescByValue(Integer value) {
        for (TokenEnum e : values()) {
            if (e.getValue().equals(value))
                return e.desc;
        }
        throw BnException.on("value 值不存在:{0}", value);
    }
}
