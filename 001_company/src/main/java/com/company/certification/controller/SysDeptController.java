/*
 * Department endpoints under /sysDept: a save, a paged list and a selection list, each delegating
 * to SysDeptService and wrapping the result in ResultT. The paged route turns the request's pager
 * into a MyBatis-Plus Page, passes the content object as the filter, and copies current, size and
 * total from the returned IPage into a PageVo beside the records.
 */
package com.company.certification.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.api.base.ResultT;
import com.company.api.java.dto.dept.PageDeptDto;
import com.company.api.java.vo.dept.PageDeptVo;
import com.company.api.page.PageParamVo;
import com.company.api.page.PageVo;
import com.company.api.java.dto.dept.SaveDeptDto;
import com.company.certification.framework.aspectj.annotation.Log;
import com.company.certification.framework.aspectj.enums.BusinessType;
import com.company.certification.service.SysDeptService;
import com.company.certification.vo.dept.SelectDeptVo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 部门表 前端控制器
 *
 */
@RestController
@RequestMapping("/sysDept")
public class SysDeptController {

    @Resource
    private SysDeptService sysDeptService;

    /**
     * Tagged for the operation-log aspect with title 部门管理 and business type UPDATE.
     */
    @Log(title = "部门管理", businessType = BusinessType.UPDATE)
    @PostMapping("/saveDeptInfo")
    public ResultT<String> saveDeptInfo(@RequestBody SaveDeptDto saveDeptDto){
        sysDeptService.saveOrUpdateDept(saveDeptDto);
        return ResultT.ok("新增成功！");
    }

    /**
     * 分页获取部门列表数据
     * @param pageParamVo 请求参数
     * @return 部门列表
     */
    @PostMapping("/getPageDept_bak")
    public ResultT<ResultT.Page<PageDeptVo>> getPageDept_bak(@RequestBody PageParamVo<PageDeptDto> pageParamVo){

        // The request must carry a pager; if getPager returns null, the next line throws
        // NullPointerException before the service is reached.
        PageVo<PageDeptDto> pager = pageParamVo.getPager();

        IPage<PageDeptVo> recordVos = sysDeptService.getPageDept(new Page<>(pager.getCurrent(), pager.getSize()), pageParamVo.getContent());
        // Records hold only the current page's rows, while total is the full matching count, so
        // total 45 with size 10 gives the client 5 pages.
        return ResultT.ok(recordVos.getRecords(),new PageVo(recordVos.getCurrent(),recordVos.getSize(),recordVos.getTotal()));
    }


    /**
     * 获取部门信息
     * @return 部门列表
     */
    @PostMapping("/getSelectDept")
    public ResultT<List<SelectDeptVo>> getSelectDept(){
        return ResultT.ok(sysDeptService.getSelectDept());
    }


}
