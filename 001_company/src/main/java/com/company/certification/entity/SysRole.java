/*
 * Maps one row of sys_role. roleKey may hold several permission strings joined by commas, so a
 * single permission must be found by splitting the string, not by comparing it whole. isAdmin
 * decides admin status by id alone, the same test UserUtils.isAdminByRoleId applies to a bare role
 * id. Lombok supplies chainable setters and a builder whose unset fields stay null.
 */
package com.company.certification.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.company.util.entity.BaseEntity;
import com.company.certification.constant.SystemConstant;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * <p>
 * 角色信息
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@TableName("sys_role")
public class SysRole extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 自增主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 角色名称
     */
    @TableField("roleName")
    private String roleName;

    /**
     * 角色权限字符串，多个以逗号分隔
     */
    @TableField("roleKey")
    private String roleKey;

    /**
     * 显示顺序
     */
    @TableField("roleSort")
    private Integer roleSort;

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

    /**
     * 是否超级管理员角色（id 为 SystemConstant.ADMIN）
     */
    public boolean isAdmin() {
        // A role not yet inserted has a null id and so is never admin. The name and roleKey play
        // no part in this test.
        return SystemConstant.ADMIN.equals(this.id);
    }
}
