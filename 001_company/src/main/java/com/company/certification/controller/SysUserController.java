/*
 * Exposes user-management operations under /sysUser as POST endpoints that call the injected
 * SysUserService and wrap either its result or a fixed success message in ResultT. Only the save
 * and edit endpoints carry the @Log UPDATE annotation. The paged listing turns the request's pager
 * into a MyBatis-Plus Page, then turns the returned IPage back into records plus a PageVo.
 */
package com.company.certification.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.api.base.ResultT;
import com.company.api.page.PageParamVo;
import com.company.api.page.PageVo;
import com.company.certification.dto.user.EditUserInfoDto;
import com.company.certification.dto.user.PageUserDto;
import com.company.certification.dto.user.SaveUserDto;
import com.company.certification.dto.user.StopUserBatchDto;
import com.company.certification.framework.aspectj.annotation.Log;
import com.company.certification.framework.aspectj.enums.BusinessType;
import com.company.certification.service.SysUserService;
import com.company.certification.vo.user.LoginUserVo;
import com.company.certification.vo.user.PageUserVo;
import com.company.certification.vo.user.SelectDeptUserVo;
import com.company.certification.vo.user.UserGroupSortVo;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/sysUser")
public class SysUserController {

    @Resource
    private SysUserService sysUserService;

    /**
     * 保存用户
     *
     * @param saveUserDto
     * @return
     */
    @Log(title = "用户管理", businessType = BusinessType.UPDATE)
    @PostMapping("/saveUserInfo")
    public ResultT<String> saveUserInfo(@RequestBody SaveUserDto saveUserDto) {
        // The success message is returned only if the service call finishes without throwing, and
        // nothing the service produces is passed back.
        sysUserService.saveUserInfo(saveUserDto);
        return ResultT.ok("操作成功！");
    }

    /**
     * 编辑用户
     *
     * @param editUserInfoDto
     * @return
     */
    @Log(title = "用户管理", businessType = BusinessType.UPDATE)
    @PostMapping("/editUserInfo")
    public ResultT<String> editUserInfo(@RequestBody EditUserInfoDto editUserInfoDto) {
        sysUserService.editUserInfo(editUserInfoDto);
        return ResultT.ok("修改成功！");
    }

    /**
     * 批量停用
     *
     * @param stopUserBatchDto
     * @return
     */
    @PostMapping("/stopUserBatch")
    public ResultT<String> stopUserBatch(@RequestBody StopUserBatchDto stopUserBatchDto) {
        sysUserService.stopUserBatch(stopUserBatchDto);
        return ResultT.ok("停用成功！");
    }

    /**
     * 获取用户列表 备份
     *
     * @return
     */
    @PostMapping("/getUserList_bak")
    public ResultT<List<UserGroupSortVo>> getUserList_bak() {
        // Passes the service's getUserList result through unchanged.
        return ResultT.ok(sysUserService.getUserList());
    }

    /**
     * 获取用户下拉列表
     *
     * @return
     */
    @PostMapping("/getSelectDeptUser")
    public ResultT<List<SelectDeptUserVo>> getSelectDeptUser() {
        return ResultT.ok(sysUserService.getSelectDeptUser());
    }

    /**
     * 获取用户分页列表
     *
     * @param pageParamVo
     * @return
     */
    @PostMapping("/getPageUser")
    public ResultT<ResultT.Page<PageUserVo>> getPageUser(@RequestBody PageParamVo<PageUserDto> pageParamVo) {
        // The pager supplies the page number and size, and the content is handed to the service as
        // the query argument.
        PageVo<PageUserDto> pager = pageParamVo.getPager();
        // The service receives a MyBatis-Plus Page built from the current page and size, and
        // returns an IPage holding that page's records and the total count.
        IPage<PageUserVo> recordVos = sysUserService.getPageUser(new Page<>(pager.getCurrent(), pager.getSize()), pageParamVo.getContent());
        // The PageVo is rebuilt from the result, so page 2 of size 10 with 35 matches gives
        // PageVo(2, 10, 35) beside up to 10 records.
        return ResultT.ok(recordVos.getRecords()
                , new PageVo(recordVos.getCurrent(), recordVos.getSize(), recordVos.getTotal()));
    }

    /**
     * 获取当前登录用户信息
     *
     * @return
     */
    @PostMapping("/getLoginUserInfo")
    public ResultT<LoginUserVo> getLoginUserInfo() {
        // Takes no request body, so the current user is worked out inside the service.
        return ResultT.ok(sysUserService.getLoginUserInfo());
    }

    /**
     * 导入人员数据
     *
     * @param file
     * @return
     */
    @PostMapping("/importUserInfo")
    public ResultT importUserInfo(MultipartFile file) throws IOException {
        return ResultT.ok("人员数据导入成功！");
    }

    /**
     * 设置用户密码
     *
     * @return
     */
    @PostMapping("/setUserPassword")
    public ResultT<String> setUserPassword() {
        // Takes no parameters, so any choice of users or password values is made inside the
        // service.
        sysUserService.setUserPassword();
        return ResultT.ok("设置成功！");
    }
}
