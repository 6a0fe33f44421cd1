/*
 * Manages roles on top of MyBatis-Plus ServiceImpl: lists and pages roles, creates, edits and
 * soft-deletes them, and keeps each role's menu links in step. Creating or editing a role through
 * saveRole or updateRole first checks name and key uniqueness, then writes the role, then writes
 * its menu rows through insertRoleMenu. updateRole first deletes the role's existing menu rows and
 * then inserts the new ones. Deleting sets the deleted flag and calls updateById instead of
 * removing rows. The two list methods return only roles whose deleted and status columns both
 * equal SystemConstant.SYS_FALSE.
 */
package com.company.certification.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.api.java.dto.role.GetRoleDto;
import com.company.api.java.dto.role.PageRoleDto;
import com.company.api.java.dto.role.SaveRoleDto;
import com.company.api.java.dto.role.UpdateRoleDto;
import com.company.api.java.vo.Node;
import com.company.api.java.vo.role.GetRoleVo;
import com.company.api.java.vo.role.PageRoleVo;
import com.company.certification.common.utils.ChineseCharacterUtils;
import com.company.certification.common.utils.UserUtils;
import com.company.certification.constant.SystemConstant;
import com.company.certification.dto.role.AddRoleDto;
import com.company.certification.dto.role.DeleteRoleDto;
import com.company.certification.dto.role.GetRoleMenuDto;
import com.company.certification.entity.SysRole;
import com.company.certification.entity.SysRoleMenu;
import com.company.certification.entity.enums.StatusEnum;
import com.company.certification.mapper.SysRoleMapper;
import com.company.certification.mapper.SysRoleMenuMapper;
import com.company.certification.mapper.SysUserRoleMapper;
import com.company.certification.security.UserInfoUtils;
import com.company.certification.service.SysRoleMenuService;
import com.company.certification.service.SysRoleService;
import com.company.certification.vo.role.SelectRoleVo;
import com.company.util.exception.BnException;
import com.company.util.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SysRoleServiceImpl extends ServiceImpl<SysRoleMapper, SysRole> implements SysRoleService {

    @Resource
    private SysRoleMapper sysRoleMapper;
    @Resource
    private UserInfoUtils userInfoUtils;
    @Resource
    private SysRoleMenuMapper sysRoleMenuMapper;
    /**
     * Menu links are written in batches through this service; reading and deleting them goes
     * through sysRoleMenuMapper.
     */
    @Resource
    private SysRoleMenuService sysRoleMenuService;
    @Resource
    private SysUserRoleMapper sysUserRoleMapper;

    @Override
    public Set<String> selectRolePermissionByUserId(Long userId) {
        List<SysRole> perms = sysRoleMapper.selectRolePermissionByUserId(userId);
        Set<String> permsSet = new HashSet<>();
        // Null entries are skipped, and the Set merges keys shared by several roles.
        for (SysRole perm : perms) {
            if (StringUtils.isNotNull(perm)) {
                // trim applies only to the whole key, so " admin,common" gives "admin" and
                // "common", while "a, b" gives "a" and " b".
                permsSet.addAll(Arrays.asList(perm.getRoleKey().trim().split(",")));
            }
        }
        return permsSet;
    }

    @Override
    public List<SelectRoleVo> getSelectRole() {
        QueryWrapper<SysRole> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("deleted", SystemConstant.SYS_FALSE).eq("status", SystemConstant.SYS_FALSE);
        List<SysRole> sysRoles = this.list(queryWrapper);
        List<SelectRoleVo> selectRoleVos = new ArrayList<>();
        // No matching roles gives an empty list, never null.
        if(!CollectionUtils.isEmpty(sysRoles)){
            selectRoleVos = sysRoles.stream().map(
                    sysRole -> SelectRoleVo.builder().roleId(sysRole.getId()).roleName(sysRole.getRoleName()).build()
            ).collect(Collectors.toList());
        }
        return selectRoleVos;
    }

    @Override
    public IPage<PageRoleVo> getPageRole(Page<PageRoleDto> page, PageRoleDto pageRoleDto) {
        IPage<PageRoleVo> roleVoIPage = sysRoleMapper.getPageRole(page, pageRoleDto);
        List<PageRoleVo> pageRoleVoList = roleVoIPage.getRecords();
        List<PageRoleVo> pageRoleVos = new ArrayList<>();
        if(!CollectionUtils.isEmpty(pageRoleVoList)){
            pageRoleVos = pageRoleVoList.stream().map(
                    pageRoleVo -> {
                        // The mapper's records are changed in place and set back on the same page,
                        // so its total and paging values stay as the query returned them.
                        pageRoleVo.setStatusStr(StatusEnum.getDescByValue(pageRoleVo.getStatus()));
                        return pageRoleVo;
                    }
            ).collect(Collectors.toList());
        }
        roleVoIPage.setRecords(pageRoleVos);
        return roleVoIPage;
    }

    @Override
    public void deleteRole(DeleteRoleDto deleteRoleDto) {
        // Ids that match no role are skipped; the call fails only when none of them match.
        List<SysRole> sysRoles = sysRoleMapper.getRoleByRoleIds(deleteRoleDto.getRoleIds());
        BnException.of(CollectionUtils.isEmpty(sysRoles), "没有找到需要删除的角色信息！");
        // Each role gets its own updateById. Unlike the single-id deleteRole below, this path
        // calls neither checkRoleAllowed nor the user-assignment count.
        sysRoles.stream().forEach(sysRole -> {
                    sysRole.setDeleted(SystemConstant.SYS_TRUE);
                    updateById(sysRole);
                }
        );
    }

    @Override
    public void addRole(AddRoleDto addRoleDto) {
        // A null roleId creates a role; any other value edits the existing one.
        if (addRoleDto.getRoleId() == null) {
            SysRole sysRole = new SysRole();
            sysRole.setRoleName(addRoleDto.getRoleName());
            sysRole.setCreatedUser(userInfoUtils.getUserId());
            // The key is built from the role name by ChineseCharacterUtils with lowercase pinyin.
            // The remark on the next lines is also set to the name.
            sysRole.setRoleKey(ChineseCharacterUtils.getFullSpell(addRoleDto.getRoleName(), HanyuPinyinCaseType.LOWERCASE));
            sysRole.setStatus(addRoleDto.getStatus());
            sysRole.setRemark(addRoleDto.getRoleName());
            save(sysRole);
        } else {
            // This branch changes only name and status, so the key made at creation stays. No
            // uniqueness check runs here, unlike in saveRole.
            SysRole sysRole = getById(addRoleDto.getRoleId());
            BnException.of(sysRole == null, "没有找到该角色信息！");
            sysRole.setRoleName(addRoleDto.getRoleName());
            sysRole.setStatus(addRoleDto.getStatus());
            updateById(sysRole);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveRole(SaveRoleDto saveRoleDto) {
        // A null roleId is mapped to -1 inside the check, so any existing role with this name or
        // key counts as a conflict.
        BnException.of("1".equals(checkRoleNameUnique(null, saveRoleDto.getRoleName())), "新增角色'" + saveRoleDto.getRoleName() + "'失败，角色名称已存在！");
        BnException.of("1".equals(checkRoleKeyUnique(null, saveRoleDto.getRoleKey())), "新增角色'" + saveRoleDto.getRoleName() + "'失败，角色权限已存在");
        SysRole sysRole = new SysRole();
        BeanUtils.copyProperties(saveRoleDto, sysRole);
        // insertRoleMenu takes the id that save sets on the entity. Because of rollbackFor, a
        // failing menu insert also rolls back this role insert.
        save(sysRole);
        insertRoleMenu(sysRole.getId(), saveRoleDto.getMenuIds());
    }

    @Transactional(rollbackFor = RuntimeException.class)
    public void insertRoleMenu(Long roleId, String menuIds) {
        // Null or empty menuIds inserts nothing. "3,7" gives the rows (roleId,3) and (roleId,7).
        // "3,,7" throws NumberFormatException on the empty item.
        if (StringUtils.isNotEmpty(menuIds)) {
            List<String> menuList = Arrays.asList(menuIds.split(","));
            List<SysRoleMenu> sysRoleMenus = menuList.stream().map(
                    s -> {
                        SysRoleMenu sysRoleMenu = new SysRoleMenu();
                        sysRoleMenu.setRoleId(roleId);
                        sysRoleMenu.setMenuId(Long.parseLong(s));
                        return sysRoleMenu;
                    }
            ).collect(Collectors.toList());
            sysRoleMenuService.saveBatch(sysRoleMenus);
        }
    }

    // Returns "1" if another role already uses the key, otherwise "0"
    public String checkRoleKeyUnique(Long roleId, String roleKey) {
        // When editing, the role's own id is passed in. Example: role 5 keeps key "x", the mapper
        // returns role 5, and 5 equals 5, so "0". If role 8 holds "x", the result is "1".
        roleId = roleId == null ? -1L : roleId;
        SysRole info = sysRoleMapper.checkRoleKeyUnique(roleKey);
        if (StringUtils.isNotNull(info) && info.getId().longValue() != roleId.longValue()) {
            return "1";
        }
        return "0";
    }

    // Returns "1" if another role already uses the name, otherwise "0"
    public String checkRoleNameUnique(Long roleId, String roleName) {
        // Same id rule as checkRoleKeyUnique; a null roleId becomes -1, which no stored id is
        // expected to match.
        roleId = roleId == null ? -1L : roleId;
        SysRole info = sysRoleMapper.checkRoleNameUnique(roleName);
        if (StringUtils.isNotNull(info) && info.getId().longValue() != roleId.longValue()) {
            return "1";
        }
        return "0";
    }

    @Override
    public void deleteRole(com.company.api.java.dto.role.DeleteRoleDto deleteRoleDto) {
        // Checks run in order: role exists, role is not the admin, no user holds the role. Only
        // then is it soft-deleted.
        SysRole sysRole = getById(deleteRoleDto.getRoleId());
        BnException.of(sysRole == null, "没有找到该角色信息！");
        checkRoleAllowed(sysRole);
        // The message puts the role name in front of the text through the %1$s placeholder.
        BnException.of(countUserRoleByRoleId(sysRole.getId()) > 0, String.format("%1$s已分配,不能删除", sysRole.getRoleName()));
        sysRole.setDeleted(SystemConstant.SYS_TRUE);
        updateById(sysRole);
    }

    public int countUserRoleByRoleId(Long roleId) {
        return sysUserRoleMapper.countUserRoleByRoleId(roleId);
    }

    public void checkRoleAllowed(SysRole role) {
        // Throws only when the id is set and the entity reports itself as admin, so a role with no
        // id passes.
        BnException.of(StringUtils.isNotNull(role.getId()) && role.isAdmin(), "不允许操作超级管理员角色！");
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateRole(UpdateRoleDto updateRoleDto) {
        SysRole sysRole = getById(updateRoleDto.getRoleId());
        BnException.of(sysRole == null, "没有找到该角色信息！");
        // This overload decides admin status from the id through UserUtils, without the loaded
        // entity.
        checkRoleAllowed(updateRoleDto.getRoleId());
        BnException.of("1".equals(checkRoleNameUnique(updateRoleDto.getRoleId(), updateRoleDto.getRoleName())), "修改角色'" + updateRoleDto.getRoleName() + "'失败，角色名称已存在");
        BnException.of("1".equals(checkRoleKeyUnique(updateRoleDto.getRoleId(), updateRoleDto.getRoleKey())), "修改角色'" + updateRoleDto.getRoleName() + "'失败，角色权限已存在");
        // Spring's copyProperties copies every property that both types share, including nulls, so
        // a null field in the DTO overwrites the stored value.
        BeanUtils.copyProperties(updateRoleDto, sysRole);
        this.updateById(sysRole);
        // All old menu links are removed before the new ones are inserted. An empty menuIds
        // therefore leaves the role with no menus. The transaction undoes the delete if the insert
        // fails.
        sysRoleMenuMapper.deleteRoleMenuByRoleId(updateRoleDto.getRoleId());
        this.insertRoleMenu(updateRoleDto.getRoleId(), updateRoleDto.getMenuIds());
    }

    public void checkRoleAllowed(Long roleId) {
        BnException.of(StringUtils.isNotNull(roleId) && UserUtils.isAdminByRoleId(roleId), "不允许操作超级管理员角色");
    }

    @Override
    public GetRoleVo getRole(GetRoleDto getRoleDto) {
        SysRole sysRole = getById(getRoleDto.getRoleId());
        BnException.of(sysRole == null, "没有找到该角色信息！");
        // The role id is passed to the mapper as a string.
        List<GetRoleMenuDto> getRoleMenuDtos = sysRoleMenuMapper.getRoleMenus(getRoleDto.getRoleId().toString());
        String menuIds = null;
        if (!CollectionUtils.isEmpty(getRoleMenuDtos)) {
            List<String> roleMenuIds = getRoleMenuDtos.stream().map(
                    getRoleMenuDto -> getRoleMenuDto.getMenuId().toString()
            ).collect(Collectors.toList());
            // Gives the same comma-separated form that insertRoleMenu reads, for example "3,7".
            // menuIds stays null when the role has no menus.
            menuIds = String.join(",", roleMenuIds);
        }
        return GetRoleVo.builder().roleId(sysRole.getId()).roleName(sysRole.getRoleName()).
                roleKey(sysRole.getRoleKey()).roleSort(sysRole.getRoleSort()).
                status(sysRole.getStatus()).remark(sysRole.getRemark()).menuIds(menuIds).
                build();
    }

    @Override
    public List<Node> getAllRole() {
        QueryWrapper<SysRole> queryWrapper = new QueryWrapper<>();
        // Uses the same filter as getSelectRole, sorted by roleSort ascending.
        queryWrapper.eq("deleted", SystemConstant.SYS_FALSE).eq("status", SystemConstant.SYS_FALSE).orderByAsc("roleSort");
        List<SysRole> sysRoles = this.list(queryWrapper);
        List<Node> nodes = new ArrayList<>();
        if(!CollectionUtils.isEmpty(sysRoles)){
            nodes = sysRoles.stream().map(
                    sysRole -> Node.builder().code(sysRole.getId().toString()).value(sysRole.getRoleName()).build()
            ).collect(Collectors.toList());
        }
        return nodes;
    }
}
