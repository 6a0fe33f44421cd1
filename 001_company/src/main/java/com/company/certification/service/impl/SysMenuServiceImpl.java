/*
 * Service for the menu table: permission lookup, tree views for the current user or a role,
 * role-menu assignment, and creating, updating and soft-deleting menus. Most list methods fetch a
 * flat list from SysMenuMapper and pass it to buildTree, which links items to parents by id and
 * returns the roots; one helper serves SysMenu and three view types through id, parent and
 * children accessors. Whether the caller is an admin, judged by user name, picks between
 * unfiltered and per-user queries. Each menu stores its level, kept as parent level plus one on
 * save and update.
 */
package com.company.certification.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.api.java.dto.menu.DeleteMenuDto;
import com.company.api.java.dto.menu.GetMenuDto;
import com.company.api.java.dto.menu.ManageMenuDto;
import com.company.api.java.dto.menu.SaveMenuDto;
import com.company.api.java.dto.menu.UpdateMenuDto;
import com.company.api.java.vo.menu.GetMenuVo;
import com.company.api.java.vo.menu.ListMenuVo;
import com.company.api.java.vo.menu.ManageMenuVo;
import com.company.api.java.vo.menu.SelectMenuVo;
import com.company.certification.common.utils.UserUtils;
import com.company.certification.constant.SystemConstant;
import com.company.certification.dto.menu.ChoiceMenuDto;
import com.company.certification.dto.menu.MenuDto;
import com.company.certification.dto.menu.SelectMenuDto;
import com.company.certification.entity.SysMenu;
import com.company.certification.entity.SysRoleMenu;
import com.company.certification.mapper.SysMenuMapper;
import com.company.certification.mapper.SysRoleMenuMapper;
import com.company.certification.security.LoginUser;
import com.company.certification.security.service.TokenService;
import com.company.certification.service.SysMenuService;
import com.company.certification.service.SysRoleMenuService;
import com.company.util.exception.BnException;
import com.company.util.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 菜单权限表 服务实现类
 */
@Service
public class SysMenuServiceImpl extends ServiceImpl<SysMenuMapper, SysMenu> implements SysMenuService {

    @Resource
    private SysMenuMapper sysMenuMapper;

    @Resource
    private SysRoleMenuMapper sysRoleMenuMapper;

    @Resource
    private SysRoleMenuService sysRoleMenuService;

    @Resource
    private TokenService tokenService;

    /**
     * Each row may hold several permissions separated by commas; they are split and merged into
     * one set, so duplicates collapse. Example: rows "a:b,c:d" and "c:d" give {a:b, c:d}. Empty or
     * null rows are skipped.
     */
    @Override
    public Set<String> selectMenuPermsByUserId(Long userId) {
        Set<String> permsSet = new HashSet<>();
        for (String perm : sysMenuMapper.selectMenuPermsByUserId(userId)) {
            if (StringUtils.isNotEmpty(perm)) {
                permsSet.addAll(Arrays.asList(perm.trim().split(",")));
            }
        }
        return permsSet;
    }

    /**
     * 当前登录用户的菜单树，管理员可见全部菜单
     */
    @Override
    public List<SysMenu> getRouters() {
        LoginUser loginUser = tokenService.getLoginUser();
        // A missing session is rejected here, before the user is read below.
        BnException.of(loginUser == null, "登录已失效，请重新登录！");
        Long userId = loginUser.getUser().getId();
        // Admins get the unfiltered menu query; other users get the query keyed by their id.
        List<SysMenu> menus = UserUtils.isAdminByUserName(loginUser.getUser().getUserName())
                ? sysMenuMapper.selectMenuTreeAll(userId) : sysMenuMapper.selectMenuTreeByUserId(userId);
        return buildTree(menus, SysMenu::getId, SysMenu::getParentId, SysMenu::setChildren);
    }

    /**
     * 角色拥有的菜单树
     */
    @Override
    public List<SysMenu> selectMenuTree(SelectMenuDto dto) {
        // An empty id list returns early, because an IN clause with no values would not be valid
        // SQL.
        List<Long> menuIds = sysRoleMenuService.getRoleMenu(dto.getRoleId()).stream().map(SysRoleMenu::getMenuId).collect(Collectors.toList());
        if (menuIds.isEmpty()) {
            return Collections.emptyList();
        }
        // Deleted menus are excluded, and ordering by parentId then orderNum puts siblings in
        // display order, which buildTree preserves.
        List<SysMenu> menus = this.list(new QueryWrapper<SysMenu>().in("id", menuIds).eq("deleted", SystemConstant.SYS_FALSE)
                .orderByAsc("parentId", "orderNum"));
        return buildTree(menus, SysMenu::getId, SysMenu::getParentId, SysMenu::setChildren);
    }

    /**
     * 重新设置角色的菜单
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void choiceMenu(ChoiceMenuDto choiceMenuDto) {
        // Delete and insert share one transaction, so a failing insert, such as parseLong throwing
        // on a non-numeric id, rolls back the delete and the role keeps its old menus.
        BnException.of(choiceMenuDto.getRoleId() == null, "角色id不能为空！");
        sysRoleMenuMapper.deleteRoleMenuByRoleId(choiceMenuDto.getRoleId());
        // An empty menuIds string leaves the role with no menus. Example: "3, 5" becomes rows
        // (role, 3) and (role, 5), because each part is trimmed before parsing; "3,,5" fails on
        // the empty part and rolls back.
        if (StringUtils.isNotEmpty(choiceMenuDto.getMenuIds())) {
            List<SysRoleMenu> roleMenus = Arrays.stream(choiceMenuDto.getMenuIds().split(","))
                    .map(menuId -> SysRoleMenu.builder().roleId(choiceMenuDto.getRoleId()).menuId(Long.parseLong(menuId.trim())).build())
                    .collect(Collectors.toList());
            sysRoleMenuMapper.batchRoleMenu(roleMenus);
        }
    }

    @Override
    public List<ListMenuVo> getListMenu() {
        // The mapper receives null for admins and for callers without a session, and the user id
        // otherwise.
        return buildTree(sysMenuMapper.getListMenu(adminFreeUserId()), ListMenuVo::getMenuId, ListMenuVo::getParentId, ListMenuVo::setChildMenuList);
    }

    @Override
    public List<SelectMenuVo> getSelectMenu() {
        // Unlike the other views, this one is not filtered by user.
        return buildTree(sysMenuMapper.getSelectMenu(), SelectMenuVo::getMenuId, SelectMenuVo::getParentId, SelectMenuVo::setChildMenuList);
    }

    @Override
    public GetMenuVo getGetMenu(GetMenuDto getMenuDto) {
        SysMenu sysMenu = this.getById(getMenuDto.getMenuId());
        // A soft-deleted menu, whose deleted flag equals SYS_TRUE, is treated the same as a
        // missing one.
        BnException.of(sysMenu == null || SystemConstant.SYS_TRUE.equals(sysMenu.getDeleted()), "没有找到该菜单信息！");
        GetMenuVo getMenuVo = new GetMenuVo();
        BeanUtils.copyProperties(sysMenu, getMenuVo);
        // The entity key is id while the view uses menuId, so copyProperties cannot fill it and it
        // is set by hand.
        getMenuVo.setMenuId(sysMenu.getId());
        return getMenuVo;
    }

    @Override
    public void updateMenu(UpdateMenuDto updateMenuDto) {
        SysMenu sysMenu = this.getById(updateMenuDto.getMenuId());
        BnException.of(sysMenu == null || SystemConstant.SYS_TRUE.equals(sysMenu.getDeleted()), "没有找到该菜单信息！");
        BnException.of(updateMenuDto.getMenuId().equals(updateMenuDto.getParentId()), "修改菜单'" + updateMenuDto.getMenuName() + "'失败，上级菜单不能选择自己！");
        // A null parentId in the request falls back to the stored parent for the name check and
        // the level calculation.
        Long parentId = updateMenuDto.getParentId() == null ? sysMenu.getParentId() : updateMenuDto.getParentId();
        // Passing the menu's own id lets it keep its current name without tripping the uniqueness
        // check.
        checkMenuNameUnique(updateMenuDto.getMenuId(), updateMenuDto.getMenuName(), parentId);
        // copyProperties copies every matching property, null values included, onto the loaded
        // entity.
        BeanUtils.copyProperties(updateMenuDto, sysMenu);
        sysMenu.setLevel(getLevel(parentId));
        this.updateById(sysMenu);
        // After the menu itself is saved, its new level is pushed down to all of its descendants.
        updateChildLevel(sysMenu.getId(), sysMenu);
    }

    @Override
    public void deleteMenu(DeleteMenuDto deleteMenuDto) {
        SysMenu sysMenu = this.getById(deleteMenuDto.getMenuId());
        BnException.of(sysMenu == null || SystemConstant.SYS_TRUE.equals(sysMenu.getDeleted()), "没有找到该菜单信息！");
        // Deletion is refused while the mapper reports any child menu or any role link for this
        // menu.
        BnException.of(sysMenuMapper.hasChildByMenuId(sysMenu.getId()) > 0, "存在子菜单，不允许删除！");
        BnException.of(sysRoleMenuMapper.checkMenuExistRole(sysMenu.getId()) > 0, "菜单已分配，不允许删除！");
        // Soft delete: the row stays and only the deleted flag is set.
        sysMenu.setDeleted(SystemConstant.SYS_TRUE);
        this.updateById(sysMenu);
    }

    @Override
    public void saveMenu(SaveMenuDto saveMenuDto) {
        // A null id means any existing menu with this name under this parent is a conflict, since
        // a new menu has no id yet.
        checkMenuNameUnique(null, saveMenuDto.getMenuName(), saveMenuDto.getParentId());
        SysMenu sysMenu = new SysMenu();
        BeanUtils.copyProperties(saveMenuDto, sysMenu);
        sysMenu.setLevel(getLevel(saveMenuDto.getParentId()));
        // The creator is the current session's user id, or null without a session.
        sysMenu.setCreatedUser(tokenService.getUserId());
        this.save(sysMenu);
    }

    @Override
    public List<ManageMenuVo> getManageMenu(ManageMenuDto manageMenuDto) {
        MenuDto menuDto = new MenuDto();
        BeanUtils.copyProperties(manageMenuDto, menuDto);
        // Whatever userId was copied is overwritten: null, for admins or without a session,
        // selects the unfiltered query below, and any other value selects the per-user one.
        menuDto.setUserId(adminFreeUserId());
        List<ManageMenuVo> menus = menuDto.getUserId() == null
                ? sysMenuMapper.selectMenuList(menuDto) : sysMenuMapper.selectMenuListByUserId(menuDto);
        return buildTree(menus, ManageMenuVo::getMenuId, ManageMenuVo::getParentId, ManageMenuVo::setChildMenuList);
    }

    /**
     * 同一上级下菜单名称唯一
     */
    private void checkMenuNameUnique(Long menuId, String menuName, Long parentId) {
        SysMenu info = sysMenuMapper.checkMenuNameUnique(menuName, parentId);
        // A match is a conflict only when it is a different menu. Example: renaming menu 7 to its
        // current name finds id 7 and passes.
        BnException.of(info != null && !info.getId().equals(menuId), "菜单名称'" + menuName + "'已存在！");
    }

    /**
     * 菜单层级：顶级为 1，其余为上级层级加 1
     */
    private Integer getLevel(Long parentId) {
        SysMenu parent = parentId == null ? null : this.getById(parentId);
        // A missing parent, or one with no stored level, gives 1. Example: a parent at level 2
        // gives 3; a parentId with no matching row gives 1.
        return parent == null || parent.getLevel() == null ? 1 : parent.getLevel() + 1;
    }

    /**
     * 下级菜单的层级随上级变化，为上级层级加 1（不再回到被修改的菜单）
     */
    private void updateChildLevel(Long menuId, SysMenu parent) {
        // Children are found by parentId, and excluding menuId stops the recursion from returning
        // to the edited menu if it is listed under one of its own descendants. Each child is saved
        // before its own children are visited, so every level derives from an already-updated
        // parent. Example: a menu moved to level 2 sets its children to 3 and grandchildren to 4,
        // with one query and one update per descendant.
        for (SysMenu child : this.list(new QueryWrapper<SysMenu>().eq("parentId", parent.getId()).ne("id", menuId))) {
            child.setLevel(parent.getLevel() + 1);
            this.updateById(child);
            updateChildLevel(menuId, child);
        }
    }

    /**
     * 当前用户 id；管理员或未登录时为 null，即不按用户过滤
     */
    private Long adminFreeUserId() {
        LoginUser loginUser = tokenService.getLoginUser();
        if (loginUser == null || UserUtils.isAdminByUserName(loginUser.getUser().getUserName())) {
            return null;
        }
        return loginUser.getUser().getId();
    }

    /**
     * 按上级 id 组装树：上级不在列表中的菜单为根，保持列表原有顺序
     */
    private static <T> List<T> buildTree(List<T> menus, Function<T, Long> id, Function<T, Long> parentId, BiConsumer<T, List<T>> setChildren) {
        // A LinkedHashMap with appends in list order keeps each child list in the order the query
        // returned.
        Map<Long, List<T>> children = new LinkedHashMap<>();
        Set<Long> ids = menus.stream().map(id).collect(Collectors.toSet());
        List<T> roots = new ArrayList<>();
        for (T menu : menus) {
            // An item counts as a child only when its parent is in this same list; an item whose
            // parent is absent, or whose parent id is null, becomes a root.
            if (ids.contains(parentId.apply(menu))) {
                children.computeIfAbsent(parentId.apply(menu), key -> new ArrayList<>()).add(menu);
            } else {
                roots.add(menu);
            }
        }
        // Every item, leaves included, gets a list, so leaves receive an empty list rather than
        // null.
        for (T menu : menus) {
            setChildren.accept(menu, children.getOrDefault(id.apply(menu), new ArrayList<>()));
        }
        // Example: ids 1, 2, 3 with parents 0, 1, 1 return [1], and item 1 holds children [2, 3];
        // deeper items are reachable only through their parents' lists.
        return roots;
    }
}
