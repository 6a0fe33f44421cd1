/*
 * Feign client for user accounts on the com.company.certification service. It covers lookups,
 * paged lists, account saving and deletion, registration and three password operations. Each is
 * sent as a POST under certification/sysUser with the DTO as body.
 */
package com.company.api.java.api;

import com.company.api.conf.FeignJavaConfiguration;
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

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "com.company.certification", path = "certification", configuration = FeignJavaConfiguration.class)
public interface SysUserApi {

    @PostMapping("/sysUser/getUserInfoById")
    SysUserVo getUserInfoById(@RequestBody SysUserDto dto);

    @PostMapping("/sysUser/addOrUpdateMechanismUser")
    void addOrUpdateMechanismUser(@RequestBody MechanismUserDto userDto);

    @PostMapping("/sysUser/getUserList")
    ApiPageVo<UserListVo> getUserList(@RequestBody PageParamVo<UserListDto> param);

    @PostMapping("/sysUser/getPageAccount")
    ApiPageVo<PageAccountVo> getPageAccount(@RequestBody PageParamVo<PageAccountDto> param);

    /**
     * The Java name says save-or-update, but the request goes to /sysUser/saveAccount; the path,
     * not the method name, decides what the server does.
     */
    @PostMapping("/sysUser/saveAccount")
    void saveOrUpdateAccount(@RequestBody SaveAccountDto dto);

    @PostMapping("/sysUser/deleteAccount")
    void deleteAccount(@RequestBody DeleteAccountDto dto);

    /**
     * getGetUser, getMechanismUserDetail and getMechanismUserCompany all send a GetUserDto and
     * differ only in path and in the view type decoded from the response.
     */
    @PostMapping("/sysUser/getGetUser")
    GetUserVo getGetUser(@RequestBody GetUserDto dto);

    @PostMapping("/sysUser/getMechanismUserDetail")
    MechanismUserVo getMechanismUserDetail(@RequestBody GetUserDto dto);

    @PostMapping("/sysUser/getMechanismUserCompany")
    MechanismUserCompanyVo getMechanismUserCompany(@RequestBody GetUserDto dto);

    /**
     * resetPassword, forgetPassword and ownResetPassword each take their own DTO and path, and
     * none returns a value, so success shows only as the call completing without an exception.
     */
    @PostMapping("/sysUser/resetPassword")
    void resetPassword(@RequestBody ResetPasswordDto dto);

    /**
     * No request body is sent, so the login user returned is not chosen by any argument of this
     * call.
     */
    @PostMapping("/sysUser/getLoginUser")
    LoginUserInfoVo getLoginUser();

    @PostMapping("/sysUser/register")
    void register(@RequestBody RegisterUserDto dto);

    @PostMapping("/sysUser/forgetPassword")
    void forgetPassword(@RequestBody ForgetPasswordDto dto);

    @PostMapping("/sysUser/ownResetPassword")
    void ownResetPassword(@RequestBody OwnResetPasswordDto dto);
}
