/*
 * Maps one row of sys_dept, one node of a department tree. parentId names the direct parent, with
 * 0 for top level, while ancestors stores the chain of ancestor ids as comma-separated text.
 * Because the chain is stored twice, parentId and ancestors must be kept consistent when a
 * department moves. status 0 equals UserConstants.DEPT_NORMAL, and createdUser holds the creator's
 * user id.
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
 * 部门
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@TableName("sys_dept")
public class SysDept extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 自增主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 父部门id，0 为顶级
     */
    @TableField("parentId")
    private Long parentId;

    /**
     * 祖级列表，逗号分隔
     */
    @TableField("ancestors")
    private String ancestors;

    /**
     * 部门名称
     */
    @TableField("deptName")
    private String deptName;

    /**
     * 显示顺序
     */
    @TableField("orderNum")
    private Integer orderNum;

    /**
     * 状态 0：正常 1：停用
     */
    @TableField("status")
    private Integer status;

    /**
     * 备注
     */
    @TableField("remark")
    private String remark;

    /**
     * 是否删除 0：否 1：是（软删除，updateById 置 1）
     */
    @TableField("deleted")
    private Integer deleted;

    /**
     * 创建人用户id
     */
    @TableField("createdUser")
    private Long createdUser;

    /**
     * 创建时间（毫秒时间戳，数据库默认当前时间）
     */
    @TableField("createdTime")
    private Long createdTime;
}
