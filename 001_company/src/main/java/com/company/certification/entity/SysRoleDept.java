/*
 * Maps one row of the sys_role_dept link table, pairing a role id with a department id. Lombok
 * generates accessors, a builder and chainable setters, and MyBatis-Plus maps each field to the
 * exact column named in its TableField annotation.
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
 * 角色和部门关联（主键 roleId + deptId）
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@TableName("sys_role_dept")
public class SysRoleDept extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 角色id
     */
    @TableField("roleId")
    private Long roleId;

    /**
     * 部门id
     */
    @TableField("deptId")
    private Long deptId;
}
