/*
 * Maps three authentication states to integer codes and Chinese descriptions, with the failure
 * state at -1. Callers store or print the integer code and turn it back into text through
 * getDescByValue.
 */
package com.company.certification.entity.enums;

import com.company.util.exception.BnException;

public enum AuthenticationStatusEnum {
    CERTIFIEDFAILED(-1, "认证失败"),
    NOTCERTIFIED(0, "审核中"),
    VERIFIED(1, "已认证");
    private Integer value;
    private String desc;

    AuthenticationStatusEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Returns the code rather than the constant name, so VERIFIED prints as "1".
        return value + "";
    }

    public String getDesc() {
        return desc;
    }

    public static String getDescByValue(Integer value) {
        // Linear scan in declaration order; equals on the boxed codes compares values, not
        // references.
        for (AuthenticationStatusEnum authenticationStatusEnum : AuthenticationStatusEnum.values()) {
            if (authenticationStatusEnum.getValue().equals(value)) {
                return authenticationStatusEnum.desc;
            }
        }
        // Reached for null or any code other than -1, 0 or 1.
        throw BnException.on("value 值不存在:{0}", value);
    }
}
