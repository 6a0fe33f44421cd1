/*
 * Exposes the SysUserApi user operations as REST endpoints, each handing its request body to
 * SysUserService and returning the service result. Paged calls turn the incoming PageParamVo into
 * a MyBatis-Plus Page, pass the content object as the filter, and repackage the resulting IPage as
 * an ApiPageVo of records plus current, size and total. The id lookup and the login user call also
 * reshape results into API view objects, so callers receive only selected fields.
 */
package com.company.certification.provide;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.api.java.api.SysUserApi;
import com.company.api.java.dto.user.DeleteAccountDto;
import com.company.api.java.dto.user.ForgetPasswordDto;
import com.company.api.java.dto.user.GetUserDto;
import com.company.api.java.dto.user.MechanismUserDto;
import com.company.api.java.dto.user.OwnResetPasswordDto;
import com.company.api.java.dto.user.PageAccountDto;
import com.company.api.java.dto.user.RegisterUserDto;
import com.company.api.java.dto.user.ResetPasswordDto;
import com.company.api.java.dto.user.SaveAccountDto;
import com.company.api.java.dto.user.SysUserDto;
import com.company.api.java.dto.user.UserListDto;
import com.company.api.java.vo.ApiPageVo;
import com.company.api.java.vo.user.GetUserVo;
import com.company.api.java.vo.user.LoginUserInfoVo;
import com.company.api.java.vo.user.MechanismUserCompanyVo;
import com.company.api.java.vo.user.MechanismUserVo;
import com.company.api.java.vo.user.PageAccountVo;
import com.company.api.java.vo.user.SysUserVo;
import com.company.api.java.vo.user.UserListVo;
import com.company.api.page.PageParamVo;
import com.company.api.page.PageVo;
import com.company.certification.entity.SysUser;
import com.company.certification.service.SysUserService;
import com.company.certification.vo.user.LoginUserVo;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysUserProvide implements SysUserApi {

    /**
     * Single service that holds the user logic; this class keeps no state of its own beyond this
     * reference.
     */
    @Resource
    private SysUserService sysUserService;


    @Override
    public SysUserVo getUserInfoById(@RequestBody SysUserDto sysUser) {
        // Only the id from the request body is used for the lookup.
        SysUser user = sysUserService.getById(sysUser.getId());
        // A missing user maps to null instead of an error, and only id, nick name and user name
        // are copied, so password, salt and status of the entity never reach the caller.
        return user == null ? null : SysUserVo.builder().id(user.getId()).nickName(user.getNickName()).userName(user.getUserName()).build();
    }

    @Override
    public void addOrUpdateMechanismUser(@RequestBody MechanismUserDto mechanismUserDto) {
        sysUserService.addOrUpdateMechanismUser(mechanismUserDto);
    }

    @Override
    public ApiPageVo<UserListVo> getUserList(@RequestBody PageParamVo<UserListDto> pageParamVo) {
        PageVo<UserListDto> pager = pageParamVo.getPager();
        // The pager's current page and size seed the Page, so current 2 and size 10 asks for the
        // second block of ten rows, while the content object carries the search filters.
        IPage<UserListVo> userListVoIPage = sysUserService.getUserListBack(new Page<UserListDto>(pager.getCurrent(), pager.getSize()), pageParamVo.getContent());
        // The returned pager echoes current and size from the IPage and adds the total row count,
        // so the client can work out the page count.
        return ApiPageVo.<UserListVo>builder().list(userListVoIPage.getRecords())
                .pager(new PageVo<>(userListVoIPage.getCurrent(), userListVoIPage.getSize(), userListVoIPage.getTotal()))
                .build();
    }

    @Override
    public ApiPageVo<PageAccountVo> getPageAccount(@RequestBody PageParamVo<PageAccountDto> pageParamVo) {
        PageVo<PageAccountDto> pager = pageParamVo.getPager();
        // Same paging round trip as the user list, applied to account rows.
        IPage<PageAccountVo> accountVoIPage = sysUserService.getPageAccount(new Page<PageAccountDto>(pager.getCurrent(), pager.getSize()), pageParamVo.getContent());
        return ApiPageVo.<PageAccountVo>builder().list(accountVoIPage.getRecords())
                .pager(new PageVo<>(accountVoIPage.getCurrent(), accountVoIPage.getSize(), accountVoIPage.getTotal()))
                .build();
    }

    @Override
    public void saveOrUpdateAccount(@RequestBody SaveAccountDto saveAccountDto) {
        sysUserService.saveOrUpdateAccount(saveAccountDto);
    }

    @Override
    public void deleteAccount(@RequestBody DeleteAccountDto deleteAccountDto) {
        sysUserService.deleteAccount(deleteAccountDto);
    }

    @Override
    public GetUserVo getGetUser(@RequestBody GetUserDto getUserDto) {
        return sysUserService.getGetUser(getUserDto);
    }

    @Override
    public MechanismUserVo getMechanismUserDetail(GetUserDto getUserDto) {
        return sysUserService.getMechanismUserDetail(getUserDto);
    }

    @Override
    public void resetPassword(@RequestBody ResetPasswordDto resetPasswordDto) {
        sysUserService.resetPassword(resetPasswordDto);
    }

    @Override
    public LoginUserInfoVo getLoginUser() {
        // Login details come from the service as LoginUserVo and are converted to the API type
        // below.
        LoginUserVo loginUserVo = sysUserService.getLoginUserInfo();
        LoginUserInfoVo vo = LoginUserInfoVo.builder().build();
        // copyProperties fills vo from properties whose names and types match; fields present on
        // only one side stay at their builder defaults.
        BeanUtils.copyProperties(loginUserVo, vo);
        return vo;
    }

    @Override
    public void register(@RequestBody RegisterUserDto registerUserDto) {
        sysUserService.register(registerUserDto);
    }

    @Override
    public void forgetPassword(@RequestBody ForgetPasswordDto forgetPasswordDto) {
        sysUserService.forgetPassword(forgetPasswordDto);
    }

    @Override
    public void ownResetPassword(@RequestBody OwnResetPasswordDto ownResetPasswordDto) {
        sysUserService.ownResetPassword(ownResetPasswordDto);
    }

    @Override
    public MechanismUserCompanyVo getMechanismUserCompany(@RequestBody GetUserDto getUserDto) {
        return sysUserService.getMechanismUserCompany(getUserDto);
    }


}
