/*
 * Maps a normal or abnormal outcome to codes 0 and 1 with Chinese descriptions. toString gives the
 * code and getDescByValue turns it back into text.
 */
package com.company.certification.entity.enums;

import com.company.util.exception.BnException;

public enum OperateStatusEnum {
    NORMAL(0, "正常"),
    ABNORMAL(1, "异常");

    private Integer value;
    private String desc;

    OperateStatusEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    @Override
    public String toString() {
        // NORMAL prints as "0", which suits storing the code directly.
        return value + "";
    }

    public String getDesc() {
        return desc;
    }

    public static String getDescByValue(Integer value) {
        for (OperateStatusEnum operateStatusEnum : OperateStatusEnum.values()) {
            if (operateStatusEnum.getValue().equals(value)) {
                return operateStatusEnum.desc;
            }
        }
        // Thrown when the loop finds no match, so null or 2 both end here.
        throw BnException.on("value 值不存在:{0}", value);
    }

}
