/*
 * Declares menu and permission operations on the MyBatis-Plus IService for SysMenu: permission
 * lookup per user, routers, menu trees, selection lists, and single-menu read, save, update and
 * delete.
 */
package com.company.certification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.company.api.java.dto.menu.DeleteMenuDto;
import com.company.api.java.dto.menu.GetMenuDto;
import com.company.api.java.dto.menu.ManageMenuDto;
import com.company.api.java.dto.menu.SaveMenuDto;
import com.company.api.java.dto.menu.UpdateMenuDto;
import com.company.api.java.vo.menu.GetMenuVo;
import com.company.api.java.vo.menu.ListMenuVo;
import com.company.api.java.vo.menu.ManageMenuVo;
import com.company.api.java.vo.menu.SelectMenuVo;
import com.company.certification.dto.menu.ChoiceMenuDto;
import com.company.certification.dto.menu.SelectMenuDto;
import com.company.certification.entity.SysMenu;

import java.util.List;
import java.util.Set;

/**
 * <p>
 * 菜单权限表 服务类
 * </p>
 */
public interface SysMenuService extends IService<SysMenu> {

    /**
     * Returns a Set, so repeated permission strings collapse to one entry.
     */
    Set<String> selectMenuPermsByUserId(Long userId);

    /**
     * Takes no argument; which user's routes are built is left to the implementation.
     */
    List<SysMenu> getRouters();

    List<SysMenu> selectMenuTree(SelectMenuDto dto);

    void choiceMenu(ChoiceMenuDto choiceMenuDto);

    List<ListMenuVo> getListMenu();

    List<SelectMenuVo> getSelectMenu();

    GetMenuVo getGetMenu(GetMenuDto getMenuDto);

    /**
     * Save and update are separate calls here, unlike the combined saveOrUpdate methods in other
     * services.
     */
    void updateMenu(UpdateMenuDto updateMenuDto);

    void deleteMenu(DeleteMenuDto deleteMenuDto);

    void saveMenu(SaveMenuDto saveMenuDto);

    List<ManageMenuVo> getManageMenu(ManageMenuDto manageMenuDto);
}
