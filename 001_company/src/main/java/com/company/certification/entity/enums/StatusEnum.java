/*
 * Enable and disable codes shared by several kinds of record, 0 meaning enabled and 1 disabled;
 * getDescByValue looks up the description and throws a BnException for an unknown code.
 */
package com.company.certification.entity.enums;

import com.company.util.exception.BnException;

/**
 * 状态：用户、部门、岗位、角色、企业等的启用/停用状态，与 SystemConstant.SYS_FALSE(0) 为正常的约定一致。
 */
public enum StatusEnum {
    ENABLE(0, "正常"),
    DISABLE(1, "停用");

    private Integer value;
    private String desc;

    StatusEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Renders the numeric code rather than the constant name, so concatenation yields "0" or
        // "1".
        return value + "";
    }

    public String getDesc() {
        return desc;
    }

    public static String getDescByValue(Integer value) {
        for (StatusEnum item : StatusEnum.values()) {
            // A null argument matches no constant and ends at the throw below.
            if (item.getValue().equals(value)) {
                return item.desc;
            }
        }
        throw BnException.on("value 值不存在:{0}", value);
    }

}
