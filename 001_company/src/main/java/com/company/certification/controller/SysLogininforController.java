/*
 * Login-log endpoints under /sysLogininfor: a paged query and a delete, both delegating to
 * SysLogininforService. The paged query converts the request pager into a MyBatis-Plus Page,
 * filters by the content object, and returns the page's records together with a PageVo rebuilt
 * from the result's current, size and total.
 */
package com.company.certification.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.api.base.ResultT;
import com.company.api.page.PageParamVo;
import com.company.api.page.PageVo;
import com.company.certification.dto.log.DeleteLoginLogDto;
import com.company.certification.dto.log.PageLoginLogDto;
import com.company.certification.service.SysLogininforService;
import com.company.certification.vo.log.PageLoginLogVo;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 系统登录日志表 前端控制器
 *
 */
@RestController
@RequestMapping("/sysLogininfor")
public class SysLogininforController {

    @Resource
    private SysLogininforService sysLogininforService;

    /**
     * 分页获取登录（详细）日志数据
     * @param pageParamVo 请求参数
     * @return 日志列表
     */
    @PostMapping("/getPageLoginLog")
    public ResultT<ResultT.Page<PageLoginLogVo>> getPageLoginLog(@RequestBody PageParamVo<PageLoginLogDto> pageParamVo){

        // A null pager makes the next line throw NullPointerException, so clients must always send
        // one.
        PageVo<PageLoginLogDto> pager = pageParamVo.getPager();

        // Page numbers follow MyBatis-Plus, where current starts at 1.
        IPage<PageLoginLogVo> recordVos = sysLogininforService.getPageLoginLog(new Page<>(pager.getCurrent(), pager.getSize()), pageParamVo.getContent());
        return ResultT.ok(recordVos.getRecords(),new PageVo(recordVos.getCurrent(),recordVos.getSize(),recordVos.getTotal()));
    }


    /**
     * 删除登录（详细）日志数据
     * @param deleteLoginLogDto 登录日志id
     */
    @PostMapping("/deleteLoginLog")
    public ResultT<String> deleteLoginLog(@RequestBody DeleteLoginLogDto deleteLoginLogDto){
        // The fixed reply is sent only after the delete call returns; a failure inside it
        // propagates as an exception.
        sysLogininforService.deleteLoginLog(deleteLoginLogDto);
        return ResultT.ok("删除成功！");
    }
}
