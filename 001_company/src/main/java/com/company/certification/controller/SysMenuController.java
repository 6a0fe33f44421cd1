/*
 * Menu and permission endpoints under /sysMenu, each a thin wrapper that calls SysMenuService and
 * puts the result into ResultT.ok. Read routes return either SysMenu entities or list and select
 * view objects. The single write route, choiceMenu, passes its ChoiceMenuDto to the service and is
 * tagged for the operation-log aspect as an UPDATE.
 */
package com.company.certification.controller;

import com.company.api.base.ResultT;
import com.company.api.java.vo.menu.ListMenuVo;
import com.company.api.java.vo.menu.SelectMenuVo;
import com.company.certification.dto.menu.ChoiceMenuDto;
import com.company.certification.dto.menu.SelectMenuDto;
import com.company.certification.entity.SysMenu;
import com.company.certification.framework.aspectj.annotation.Log;
import com.company.certification.framework.aspectj.enums.BusinessType;
import com.company.certification.service.SysMenuService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 菜单表 前端控制器
 *
 */
@RestController
@RequestMapping("/sysMenu")
public class SysMenuController {

    @Resource
    private SysMenuService sysMenuService;

    /**
     * 获取菜单信息
     * @return 权限列表
     */
    @PostMapping("/getRouters")
    public ResultT<List<SysMenu>> getRouters()
    {
        // No request input is passed, so which menus come back is decided entirely inside the
        // service.
        return ResultT.ok(sysMenuService.getRouters());
    }

    /**
     * 获取角色权限树
     * @param selectMenuDto 角色id
     * @return 权限列表
     */
    @PostMapping("/selectMenuTree")
    public ResultT<List<SysMenu>> selectMenuTree(@RequestBody SelectMenuDto selectMenuDto){
        // The SelectMenuDto body is forwarded unchanged, and the entity list is returned as the
        // service builds it.
        return ResultT.ok(sysMenuService.selectMenuTree(selectMenuDto));
    }

    /**
     * 修改角色权限数据
     * @param choiceMenuDto 角色id和权限id
     * @return 操作结果
     */
    @Log(title = "权限管理", businessType = BusinessType.UPDATE)
    @PostMapping("/choiceMenu")
    public ResultT<String> choiceMenu(@RequestBody ChoiceMenuDto choiceMenuDto){
        // The write happens before the reply; if the service throws, the client gets no success
        // message.
        sysMenuService.choiceMenu(choiceMenuDto);
        return ResultT.ok("修改成功！");
    }


    /**
     * 获取全部权限列表
     * @return 权限列表
     */
    @PostMapping("/getListMenu_bak")
    public ResultT<List<ListMenuVo>> getListMenu_bak(){
        // Returns ListMenuVo objects, unlike getRouters, which returns SysMenu entities.
        return ResultT.ok(sysMenuService.getListMenu());
    }


    /**
     * 获取目录、菜单信息
     * @return 目录、菜单列表
     */
    @PostMapping("/getSelectMenu_bak")
    public ResultT<List<SelectMenuVo>> getSelectMenu_bak(){
        // Takes no body, so the service alone decides which entries go into the selection list.
        return ResultT.ok(sysMenuService.getSelectMenu());
    }




}
