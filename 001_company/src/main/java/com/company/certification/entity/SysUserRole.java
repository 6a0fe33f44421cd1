/*
 * Maps one row of the sys_user_role link table, pairing a user id with a role id. Lombok generates
 * accessors, a builder and chainable setters, and MyBatis-Plus maps each field to the exact column
 * named in its TableField annotation.
 */
package com.company.certification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.company.util.entity.BaseEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * <p>
 * 用户和角色关联（主键 userId + roleId）
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@TableName("sys_user_role")
public class SysUserRole extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    @TableField("userId")
    private Long userId;

    /**
     * 角色id
     */
    @TableField("roleId")
    private Long roleId;
}
