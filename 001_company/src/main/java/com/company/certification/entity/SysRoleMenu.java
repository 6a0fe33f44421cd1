/*
 * Maps one row of the sys_role_menu link table, pairing a role id with a menu id.
 * SysMenuServiceImpl builds these rows with the builder when it reassigns a role's menus and reads
 * menuId from them to build a role's menu tree.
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
 * 角色和菜单关联（主键 roleId + menuId）
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@TableName("sys_role_menu")
public class SysRoleMenu extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 角色id
     */
    @TableField("roleId")
    private Long roleId;

    /**
     * 菜单id
     */
    @TableField("menuId")
    private Long menuId;
}
