/*
 * Role endpoints under /sysRole: a selection list, a paged list, a delete and an add, all
 * delegating to SysRoleService. The paged route turns the request pager into a MyBatis-Plus Page,
 * filters by the content object, and returns the records with a PageVo built from the result's
 * current, size and total. The delete and add routes are tagged for the operation-log aspect and
 * answer with fixed messages once the service returns.
 */
package com.company.certification.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.api.base.ResultT;
import com.company.api.java.dto.role.PageRoleDto;
import com.company.api.java.vo.role.PageRoleVo;
import com.company.api.page.PageParamVo;
import com.company.api.page.PageVo;
import com.company.certification.dto.role.AddRoleDto;
import com.company.certification.dto.role.DeleteRoleDto;
import com.company.certification.framework.aspectj.annotation.Log;
import com.company.certification.framework.aspectj.enums.BusinessType;
import com.company.certification.service.SysRoleService;
import com.company.certification.vo.role.SelectRoleVo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 角色信息表 前端控制器
 *
 */
@RestController
@RequestMapping("/sysRole")
public class SysRoleController {

    @Resource
    private SysRoleService sysRoleService;


    /**
     * 获取角色信息
     * @return 角色列表
     */
    @PostMapping("/getSelectRole")
    public ResultT<List<SelectRoleVo>> getSelectRole(){
        // The selection list goes back exactly as the service returns it.
        return ResultT.ok(sysRoleService.getSelectRole());
    }


    /**
     * 分页获取角色列表数据
     * @param pageParamVo 请求参数
     * @return 角色列表
     */
    @PostMapping("/getPageRole_bak")
    public ResultT<ResultT.Page<PageRoleVo>> getPageRole(@RequestBody PageParamVo<PageRoleDto> pageParamVo){

        // A request without a pager makes the next line throw NullPointerException before any
        // query runs.
        PageVo<PageRoleDto> pager = pageParamVo.getPager();

        IPage<PageRoleVo> recordVos = sysRoleService.getPageRole(new Page<>(pager.getCurrent(), pager.getSize()), pageParamVo.getContent());
        // Records carry only the requested page, while total counts every matching role, so total
        // 12 with size 5 means 3 pages.
        return ResultT.ok(recordVos.getRecords(),new PageVo(recordVos.getCurrent(),recordVos.getSize(),recordVos.getTotal()));
    }


    /**
     * 删除角色数据
     * @param deleteRoleDto 角色id
     */
    @Log(title = "角色管理", businessType = BusinessType.DELETE)
    @PostMapping("/deleteRole_bak")
    public ResultT<String> deleteRole_bak(@RequestBody DeleteRoleDto deleteRoleDto){
        // Logged as DELETE by the aspect; the success text is returned only if the service call
        // completes.
        sysRoleService.deleteRole(deleteRoleDto);
        return ResultT.ok("删除成功！");
    }


    /**
     * 新增角色
     * @param addRoleDto 角色信息
     */
    @Log(title = "角色管理", businessType = BusinessType.UPDATE)
    @PostMapping("/addRole")
    public ResultT<String> addRole(@RequestBody AddRoleDto addRoleDto){
        // The AddRoleDto is forwarded unchanged, and the reply text does not vary with what the
        // service did.
        sysRoleService.addRole(addRoleDto);
        return ResultT.ok("操作成功！");
    }
}
