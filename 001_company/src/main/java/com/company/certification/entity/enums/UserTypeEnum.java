/*
 * User type codes held as strings, matching the String userType column of SysUser; getDescByValue
 * returns the description for "1" or "2" and throws a BnException otherwise.
 */
package com.company.certification.entity.enums;

import com.company.util.exception.BnException;

/**
 * 用户类型，存于 sys_user.userType（字符串）：后台管理用户与前台注册用户。
 */
public enum UserTypeEnum {
    BACK("1", "后台用户"),
    FRONT("2", "前台用户");

    private String value;
    private String desc;

    UserTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public static String getDescByValue(String value) {
        for (UserTypeEnum item : UserTypeEnum.values()) {
            // The comparison is on strings, so the Integer 1 or null matches nothing and throws.
            if (item.getValue().equals(value)) {
                return item.desc;
            }
        }
        throw BnException.on("value 值不存在:{0}", value);
    }

}
