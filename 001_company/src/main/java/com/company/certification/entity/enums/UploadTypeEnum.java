/*
 * Maps three upload kinds to codes 0 to 2 with Chinese descriptions: plain files and two sharing
 * scopes. Lookup goes from the integer code back to the description.
 */
package com.company.certification.entity.enums;

import com.company.util.exception.BnException;

public enum UploadTypeEnum {
    NORMAL(0, "普通文件"),
    COMPANY(1, "公司分享"),
    DEPARTMENT(2, "部分分享");
    private Integer value;
    private String desc;

    UploadTypeEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }


    @Override
    public String toString() {
        // COMPANY prints as "1" because the code, not the name, is returned.
        return value + "";
    }

    public String getDesc() {
        return desc;
    }

    public static String getDescByValue(Integer value) {
        for (UploadTypeEnum uploadTypeEnum : UploadTypeEnum.values()) {
            if (uploadTypeEnum.getValue().equals(value)) {
                return uploadTypeEnum.desc;
            }
        }
        // A null code or one outside 0..2 throws rather than yielding an empty description.
        throw BnException.on("value 值不存在:{0}", value);
    }

}
