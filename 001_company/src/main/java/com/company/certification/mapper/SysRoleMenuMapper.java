/*
 * Maintains role-menu links: batch writes, removal by role id, lookup of a role's menus, and a
 * count of roles using a menu.
 */
package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.company.certification.dto.role.GetRoleMenuDto;
import com.company.certification.entity.SysRoleMenu;

import java.util.List;

/**
 * 系统角色和菜单权限中间表 Mapper 接口
 */
public interface SysRoleMenuMapper extends BaseMapper<SysRoleMenu> {

    int batchRoleMenu(List<SysRoleMenu> list);

    int deleteRoleMenuByRoleId(Long roleId);

    /**
     * Takes the role id as a String, unlike the Long used for deletion.
     */
    List<GetRoleMenuDto> getRoleMenus(String roleId);
    /**
     * 查询菜单使用数量
     *
     * @param menuId 菜单ID
     * @return 结果
     */
    int checkMenuExistRole(Long menuId);
}
