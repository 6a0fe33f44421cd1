/*
 * Computes a user's role keys and menu permission strings. Users that UserUtils identifies as
 * admin by user name get fixed wildcard values without any query; everyone else gets role keys
 * from SysRoleService and menu permissions from SysMenuService, both looked up by user id.
 */
package com.company.certification.security.service;

import com.company.certification.common.utils.UserUtils;
import com.company.certification.entity.SysUser;
import com.company.certification.service.SysMenuService;
import com.company.certification.service.SysRoleService;

import java.util.Collections;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 用户权限处理
 */
@Component
public class SysPermissionService {

    @Resource
    private SysRoleService sysRoleService;

    @Resource
    private SysMenuService sysMenuService;

    /**
     * 角色权限：管理员为 admin，其余为所属角色的权限字符
     */
    public Set<String> getRolePermission(SysUser user) {
        if (UserUtils.isAdminByUserName(user.getUserName())) {
            // Collections.singleton returns an immutable set, so callers must not add to it.
            return Collections.singleton("admin");
        }
        return sysRoleService.selectRolePermissionByUserId(user.getId());
    }

    /**
     * 菜单权限：管理员拥有全部权限，其余为所属角色的菜单权限标识
     */
    public Set<String> getMenuPermission(SysUser user) {
        if (UserUtils.isAdminByUserName(user.getUserName())) {
            // The single wildcard entry stands in for every menu permission, so no menu query is
            // needed.
            return Collections.singleton("*:*:*");
        }
        return sysMenuService.selectMenuPermsByUserId(user.getId());
    }
}
