/*
 * Maps ten data-operation kinds to codes 0 through 9 with Chinese descriptions. The constant names
 * and their order match BusinessType's constants. Code and description convert through toString
 * and getDescByValue.
 */
package com.company.certification.entity.enums;

import com.company.util.exception.BnException;

public enum DataOperateEnum {
    OTHER(0, "其它"),
    INSERT(1, "新增"),
    UPDATE(2, "修改"),
    DELETE(3, "删除"),
    GRANT(4, "授权"),
    EXPORT(5, "导出"),
    IMPORT(6, "导入"),
    FORCE(7, "强退"),
    GENCODE(8, "生成代码"),
    CLEAN(9, "晴空数据");

    private Integer value;
    private String desc;

    DataOperateEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Prints the numeric code, so EXPORT yields "5".
        return value + "";
    }

    public String getDesc() {
        return desc;
    }

    public static String getDescByValue(Integer value) {
        // Scans all ten constants; the first equal code wins, and codes are unique here.
        for (DataOperateEnum dataOperateEnum : DataOperateEnum.values()) {
            if (dataOperateEnum.getValue().equals(value)) {
                return dataOperateEnum.desc;
            }
        }
        // Null or a code outside 0..9 ends here.
        throw BnException.on("value 值不存在:{0}", value);
    }

}
