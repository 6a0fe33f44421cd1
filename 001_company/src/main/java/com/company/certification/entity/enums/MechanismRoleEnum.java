/*
 * Maps three user roles to codes 0, 1 and 2 with Chinese descriptions: ordinary company user,
 * company administrator and organisation administrator. The integer code is what toString gives
 * and what getDescByValue takes.
 */
package com.company.certification.entity.enums;

import com.company.util.exception.BnException;

public enum MechanismRoleEnum {
    COMMON(0, "企业用户"),
    ADMIN(1, "企业管理员"),
    MECHANISM_ADMIN(2, "机构管理员");

    private Integer value;
    private String desc;

    MechanismRoleEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    @Override
    public String toString() {
        // MECHANISM_ADMIN prints as "2", not by its constant name.
        return value + "";
    }

    public String getDesc() {
        return desc;
    }

    public static String getDescByValue(Integer value) {
        for (MechanismRoleEnum mechanismRoleEnum : MechanismRoleEnum.values()) {
            if (mechanismRoleEnum.getValue().equals(value)) {
                return mechanismRoleEnum.desc;
            }
        }
        // Any code outside 0..2, including null, throws instead of returning a default.
        throw BnException.on("value 值不存在:{0}", value);
    }

}
