/*
 * Exposes the menu operations of SysMenuApi as a REST controller. Each method hands its request
 * DTO, if it has one, to SysMenuService and returns the service result unchanged, with no
 * conversion or checks of its own. The reads return several shapes (ListMenuVo, SelectMenuVo,
 * GetMenuVo and ManageMenuVo), each built in the service. The update, delete and save methods
 * return nothing, so failures reach the caller only as exceptions.
 */
package com.company.certification.provide;

import com.company.api.java.api.SysMenuApi;
import com.company.api.java.dto.menu.DeleteMenuDto;
import com.company.api.java.dto.menu.GetMenuDto;
import com.company.api.java.dto.menu.ManageMenuDto;
import com.company.api.java.dto.menu.SaveMenuDto;
import com.company.api.java.dto.menu.UpdateMenuDto;
import com.company.api.java.vo.menu.GetMenuVo;
import com.company.api.java.vo.menu.ListMenuVo;
import com.company.api.java.vo.menu.ManageMenuVo;
import com.company.api.java.vo.menu.SelectMenuVo;
import com.company.certification.service.SysMenuService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysMenuProvide implements SysMenuApi {

    @Resource
    private SysMenuService sysMenuService;

    /**
     * getListMenu and getSelectMenu take no input, so whatever scoping applies to these menus is
     * decided inside the service.
     */
    @Override
    public List<ListMenuVo> getListMenu() {
        return sysMenuService.getListMenu();
    }

    @Override
    public List<SelectMenuVo> getSelectMenu() {
        return sysMenuService.getSelectMenu();
    }

    /**
     * Fetches one menu described by GetMenuDto; resolving the key and handling an unknown menu are
     * left to the service.
     */
    @Override
    public GetMenuVo getGetMenu(@RequestBody GetMenuDto getMenuDto) {
        return sysMenuService.getGetMenu(getMenuDto);
    }

    @Override
    public void updateMenu(@RequestBody UpdateMenuDto updateMenuDto) {
        sysMenuService.updateMenu(updateMenuDto);
    }

    @Override
    public void deleteMenu(@RequestBody DeleteMenuDto deleteMenuDto) {
        sysMenuService.deleteMenu(deleteMenuDto);
    }

    @Override
    public void saveMenu(@RequestBody SaveMenuDto saveMenuDto) {
        sysMenuService.saveMenu(saveMenuDto);
    }

    /**
     * Besides getGetMenu, this is the only read that takes a filter DTO, which it passes through
     * unchanged.
     */
    @Override
    public List<ManageMenuVo> getManageMenu(@RequestBody ManageMenuDto manageMenuDto) {
        return sysMenuService.getManageMenu(manageMenuDto);
    }

}
