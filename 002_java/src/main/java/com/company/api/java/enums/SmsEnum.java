/*
 * Codes pairing an Integer value with a description, with reverse lookup from value to
 * description.
 */
package com.company.api.java.enums;

import com.company.util.exception.BnException;

public enum SmsEnum {
    REGISTER(0,"注册"),
    RESETPWD(1,"重置"),
    OTHER(2,"其他");

    private Integer value;

    private String desc;

    SmsEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Yields the numeric code, so REGISTER prints as "0" rather than its name.
     */
    @Override
    public String toString() {
        return value + "";
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans all constants; a value matching none, including null, ends in a thrown BnException.
     */
    public static String getDescByValue(Integer value) {
        for (SmsEnum e : values()) {
            if (e.getValue().equals(value))
                return e.desc;
        }
        throw BnException.on("value 值不存在:{0}", value);
    }

}
