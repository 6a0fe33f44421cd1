/*
 * Login log status codes, each pairing the stored Integer with a description; getDescByValue scans
 * the constants and throws a BnException for any code it does not know.
 */
package com.company.certification.entity.enums;

import com.company.util.exception.BnException;

/**
 * 登录日志状态，与 SystemConstant.SUCCESS(0) / FAIL(1) 一致。
 */
public enum LoginStatusEnum {
    SUCCESS(0, "成功"),
    FAIL(1, "失败");

    private Integer value;
    private String desc;

    LoginStatusEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Renders the numeric code instead of the constant name, so concatenation yields "0" or
        // "1".
        return value + "";
    }

    public String getDesc() {
        return desc;
    }

    public static String getDescByValue(Integer value) {
        for (LoginStatusEnum item : LoginStatusEnum.values()) {
            // A null argument matches no constant and ends at the throw below.
            if (item.getValue().equals(value)) {
                return item.desc;
            }
        }
        throw BnException.on("value 值不存在:{0}", value);
    }

}
