/*
 * Serves a paged operation-log query under /sysOperLog. The request's pager becomes a MyBatis-Plus
 * Page, the content object is passed to SysOperLogService as the filter, and the resulting IPage
 * is split into its records and a PageVo of current, size and total.
 */
package com.company.certification.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.api.base.ResultT;
import com.company.api.page.PageParamVo;
import com.company.api.page.PageVo;
import com.company.certification.dto.log.PageOperLogDto;
import com.company.certification.service.SysOperLogService;
import com.company.certification.vo.log.PageOperLogVo;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 操作日志记录 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/sysOperLog")
public class SysOperLogController {

    @Resource
    private SysOperLogService sysOperLogService;


    /**
     * 分页获取操作日志数据
     * @param pageParamVo 请求参数
     * @return 日志列表
     */
    @PostMapping("/getPageOperLog")
    public ResultT<ResultT.Page<PageOperLogVo>> getPageOperLog(@RequestBody PageParamVo<PageOperLogDto> pageParamVo){

        // getPager must not return null, or the next line throws NullPointerException.
        PageVo<PageOperLogDto> pager = pageParamVo.getPager();

        IPage<PageOperLogVo> recordVos = sysOperLogService.getPageOperLog(new Page<>(pager.getCurrent(), pager.getSize()), pageParamVo.getContent());
        // Example: current 2, size 20 and total 45 give a reply holding the second page's 20 rows,
        // records 21 to 40, along with those three numbers.
        return ResultT.ok(recordVos.getRecords(),new PageVo(recordVos.getCurrent(),recordVos.getSize(),recordVos.getTotal()));
    }

}
