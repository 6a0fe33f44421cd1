/*
 * Maps the two organisation kinds to codes 0 and 1 with Chinese descriptions. toString and
 * getDescByValue both work on the integer code.
 */
package com.company.certification.entity.enums;

import com.company.util.exception.BnException;

public enum CompanyTypeEnum {
   COMPANY(0, "企业"),
    MECHANISM(1, "机构");
    private Integer value;
    private String desc;

    CompanyTypeEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Gives the code as text, so MECHANISM prints as "1", not "MECHANISM".
        return value + "";
    }

    public String getDesc() {
        return desc;
    }

    public static String getDescByValue(Integer value) {
        for (CompanyTypeEnum companyTypeEnum : CompanyTypeEnum.values()) {
            if (companyTypeEnum.getValue().equals(value)) {
                return companyTypeEnum.desc;
            }
        }
        // Thrown for null or any code other than 0 and 1, because equals never matches those.
        throw BnException.on("value 值不存在:{0}", value);
    }
}
