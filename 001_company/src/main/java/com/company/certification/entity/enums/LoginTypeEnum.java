/*
 * Login type codes, 1 for back-office and 2 for front-end, each with a description; getDescByValue
 * scans the constants and throws a BnException for an unknown code.
 */
package com.company.certification.entity.enums;

import com.company.util.exception.BnException;

/**
 * 登录类型：后台登录只查后台用户，前台登录只查前台用户（见 SysLoginService），值与 SystemConstant.OT_MANAGE / OT_MOBILE 一致。
 */
public enum LoginTypeEnum {
    BACK(1, "后台登录"),
    FRONT(2, "前台登录");

    private Integer value;
    private String desc;

    LoginTypeEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Renders the numeric code rather than the constant name, so concatenation yields "1" or
        // "2".
        return value + "";
    }

    public String getDesc() {
        return desc;
    }

    public static String getDescByValue(Integer value) {
        for (LoginTypeEnum item : LoginTypeEnum.values()) {
            // A null argument matches no constant and ends at the throw below.
            if (item.getValue().equals(value)) {
                return item.desc;
            }
        }
        throw BnException.on("value 值不存在:{0}", value);
    }

}
