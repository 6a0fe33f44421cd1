/*
 * Declares role-menu link lookups: every link of one role, or the single link for a role and menu
 * pair.
 */
package com.company.certification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.company.certification.entity.SysRoleMenu;

import java.util.List;

/**
 * <p>
 * 角色和菜单关联表 服务类
 * </p>
 */
public interface SysRoleMenuService extends IService<SysRoleMenu> {

    List<SysRoleMenu> getRoleMenu(Long roleId);

    SysRoleMenu getRoleMenu(Long roleId, Long menuId);
}
