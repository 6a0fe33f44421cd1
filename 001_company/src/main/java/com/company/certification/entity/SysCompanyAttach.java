/*
 * Maps one row of sys_company_attach, which links companies into a hierarchy. parentId points at
 * another row of this same table, not at a company id, and 0 marks a top-level row. grade
 * separately marks first-level rows as 0 and lower ones as 1. ChildMechanismDto carries the same
 * three ids: row id, companyId and parentId.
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
 * 机构上下级关系（企业附属信息）
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@TableName("sys_company_attach")
public class SysCompanyAttach extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 自增主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 机构（企业）id
     */
    @TableField("companyId")
    private Long companyId;

    /**
     * 上级机构附属信息id（本表id），0 为一级机构
     */
    @TableField("parentId")
    private Long parentId;

    /**
     * 机构级别 0：一级机构 1：下级机构
     */
    @TableField("grade")
    private Integer grade;

    /**
     * 机构类型
     */
    @TableField("type")
    private Integer type;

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
