/*
 * Position endpoints under /sysPost: a selection list and a delete, both handed to SysPostService.
 * The delete route is tagged for the operation-log aspect with title 岗位管理 and business type
 * DELETE, and it replies with a fixed message once the service returns.
 */
package com.company.certification.controller;

import com.company.api.base.ResultT;
import com.company.certification.dto.post.DeletePostDto;
import com.company.certification.framework.aspectj.annotation.Log;
import com.company.certification.framework.aspectj.enums.BusinessType;
import com.company.certification.service.SysPostService;
import com.company.certification.vo.post.SelectPostVo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 岗位表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/sysPost")
public class SysPostController {

    @Resource
    private SysPostService sysPostService;


    /**
     * 获取岗位信息
     * @return 岗位列表
     */
    @PostMapping("/getSelectPost")
    public ResultT<List<SelectPostVo>> getSelectPost(){
        // The service result is wrapped as it is in ResultT.ok, with no filtering here.
        return ResultT.ok(sysPostService.getSelectPost());
    }


    /**
     * 删除岗位数据
     * @param deletePostDto 岗位id
     */
    @Log(title = "岗位管理", businessType = BusinessType.DELETE)
    @PostMapping("/deletePost_bak")
    public ResultT<String> deletePost_bak(@RequestBody DeletePostDto deletePostDto){
        // The ids to remove travel in the DeletePostDto body; any exception from the service skips
        // the success reply.
        sysPostService.deletePost(deletePostDto);
        return ResultT.ok("删除成功！");
    }


}
