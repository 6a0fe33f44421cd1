/*
 * Maps one row of the sys_code dictionary table through MyBatis-Plus. The database assigns the id
 * on insert, and each field binds to the column named in its annotation. Lombok adds a builder,
 * both constructors, and setters that return this, so calls chain. DictInit reads the rows whose
 * deleted flag equals SystemConstant.SYS_FALSE and keys them by codeType and code. The generated
 * equals and hashCode cover only the fields declared here, not those of BaseEntity.
 */
package com.company.certification.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.company.util.entity.BaseEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * <p>
 * 系统区域,系统码表（字典）
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@TableName("sys_code")
public class SysCode extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 自增主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 字典类型，如 ZCDZ 注册地址、JYDZ 经营地址、HYLX 行业类型、RYGM 人员规模、JYNX 经营年限
     */
    @TableField("codeType")
    private String codeType;

    /**
     * 字典编码
     */
    @TableField("code")
    private String code;

    /**
     * 字典值（名称）
     */
    @TableField("codeValue")
    private String codeValue;

    /**
     * 排序
     */
    @TableField("orderNum")
    private Integer orderNum;

    /**
     * 是否删除 0：否 1：是（软删除，updateById 置 1）
     */
    @TableField("deleted")
    private Integer deleted;

    /**
     * 创建时间（毫秒时间戳，数据库默认当前时间）
     */
    @TableField("createdTime")
    private Long createdTime;
}
