/*
 * Reads role-menu link rows with QueryWrapper on the inherited ServiceImpl. One overload returns
 * every link for a role, and the other returns the single link for a role and menu pair.
 */
package com.company.certification.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.certification.entity.SysRoleMenu;
import com.company.certification.mapper.SysRoleMenuMapper;
import com.company.certification.service.SysRoleMenuService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 角色和菜单关联表 服务实现类
 *
 */
@Service
public class SysRoleMenuServiceImpl extends ServiceImpl<SysRoleMenuMapper, SysRoleMenu> implements SysRoleMenuService {


    /**
     * 查询角色菜单信息
     *
     * @param roleId
     * @return
     */
    @Override
    public List<SysRoleMenu> getRoleMenu(Long roleId) {
        QueryWrapper<SysRoleMenu> queryWrapper = new QueryWrapper<>();
        // The column names are passed to the wrapper as literal strings, so they must match the
        // table columns.
        queryWrapper.eq("roleId", roleId);
        return this.list(queryWrapper);
    }


    /**
     * 查询角色是否有该菜单权限
     *
     * @param roleId
     * @param menuId
     * @return
     */
    @Override
    public SysRoleMenu getRoleMenu(Long roleId, Long menuId) {
        QueryWrapper<SysRoleMenu> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("roleId", roleId).eq("menuId", menuId);
        // Returns null when the role has no link to the menu. Under MyBatis-Plus's default, more
        // than one matching row is an error, so each role and menu pair is expected to appear
        // once.
        return this.getOne(queryWrapper);
    }
}
