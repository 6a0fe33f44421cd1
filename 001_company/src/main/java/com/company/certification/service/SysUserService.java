/*
 * Declares the user service contract over MyBatis-Plus IService for SysUser. It covers username
 * lookups, nickname resolution, paged user and account lists, and account create, edit and delete.
 * It also covers institution and company user maintenance, registration and several password
 * flows. Every method here is abstract, so results come from implementations.
 * SysCompanyManagerServiceImpl calls perfectUserInfo while saving a company manager, which makes
 * that method part of the company onboarding path as well as the user API.
 */
package com.company.certification.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.company.api.java.dto.company.EditCompanyUserDto;
import com.company.api.java.dto.company.RelationUserDto;
import com.company.api.java.dto.user.DeleteAccountDto;
import com.company.api.java.dto.user.ForgetPasswordDto;
import com.company.api.java.dto.user.GetUserDto;
import com.company.api.java.dto.user.MechanismUserDto;
import com.company.api.java.dto.user.OwnResetPasswordDto;
import com.company.api.java.dto.user.PageAccountDto;
import com.company.api.java.dto.user.RegisterUserDto;
import com.company.api.java.dto.user.ResetPasswordDto;
import com.company.api.java.dto.user.SaveAccountDto;
import com.company.api.java.dto.user.UserListDto;
import com.company.api.java.vo.user.GetUserVo;
import com.company.api.java.vo.user.MechanismUserCompanyVo;
import com.company.api.java.vo.user.MechanismUserVo;
import com.company.api.java.vo.user.PageAccountVo;
import com.company.api.java.vo.user.UserListVo;
import com.company.certification.dto.user.EditUserInfoDto;
import com.company.certification.dto.user.PageUserDto;
import com.company.certification.dto.user.PerfectUserDto;
import com.company.certification.dto.user.SaveUserDto;
import com.company.certification.dto.user.StopUserBatchDto;
import com.company.certification.dto.user.UpdateUserDto;
import com.company.certification.entity.SysUser;
import com.company.certification.vo.user.LoginUserVo;
import com.company.certification.vo.user.PageUserVo;
import com.company.certification.vo.user.SelectDeptUserVo;
import com.company.certification.vo.user.UserGroupSortVo;

import java.util.List;

public interface SysUserService extends IService<SysUser> {

    /**
     * 根据用户名查询用户
     *
     * @param username 用户名
     * @return 用户对象信息
     */
    SysUser selectUserByUserName(String username);

    /**
     * Adds a userType argument to the plain username lookup.
     */
    SysUser selectUserByUserNameAndType(String username, String userType);

    /**
     * 根据userId获取nickName
     */
    String getNickName(Long userId);

    /**
     * Plural counterpart of getNickName: it takes all the user ids in one string and returns one
     * string rather than a list.
     */
    String getNickNames(String userIdStr);

    /**
     * 新增用户信息
     */
    void saveUserInfo(SaveUserDto saveUserDto);

    /**
     * 查询用户列表
     */
    List<UserGroupSortVo> getUserList();

    /**
     * 更新用户信息
     */
    void updateUser(UpdateUserDto updateUserDto);

    /**
     * 停用用户
     */
    void stopUserBatch(StopUserBatchDto stopUserBatchDto);

    /**
     * 获取登录用户信息
     */
    LoginUserVo getLoginUserInfo();

    /**
     * 用户信息分页列表
     */
    IPage<PageUserVo> getPageUser(Page<PageUserDto> page, PageUserDto pageUserDto);

    /**
     * 获取用户和部门信息
     */
    List<SelectDeptUserVo> getSelectDeptUser();

    void editUserInfo(EditUserInfoDto editUserInfoDto);

    /**
     * 获取账号的分页列表
     */
    IPage<PageAccountVo> getPageAccount(Page<PageAccountDto> page, PageAccountDto pageAccountDto);

    /**
     * A single entry point for both creating and updating an account from the same SaveAccountDto.
     */
    void saveOrUpdateAccount(SaveAccountDto saveAccountDto);

    void deleteAccount(DeleteAccountDto deleteAccountDto);

    GetUserVo getGetUser(GetUserDto getUserDto);

    IPage<UserListVo> getUserListBack(Page<UserListDto> page, UserListDto userListDto);

    void addOrUpdateMechanismUser(MechanismUserDto mechanismUserDto);

    MechanismUserVo getMechanismUserDetail(GetUserDto getUserDto);

    void resetPassword(ResetPasswordDto resetPasswordDto);

    MechanismUserCompanyVo getMechanismUserCompany(GetUserDto getUserDto);

    void addOrEditCompanyUser(EditCompanyUserDto editCompanyUserDto);

    void relationUser(RelationUserDto relationUserDto);

    /**
     * Takes no arguments and returns nothing, so whichever users and passwords it touches are
     * chosen inside the implementation.
     */
    void setUserPassword();

    void register(RegisterUserDto registerUserDto);

    void forgetPassword(ForgetPasswordDto forgetPasswordDto);

    /**
     * SysCompanyManagerServiceImpl.saveCompanyManager calls this with a PerfectUserDto carrying
     * userId, idCard and nickName, before it saves the manager row.
     */
    void perfectUserInfo(PerfectUserDto perfectUserDto);

    /**
     * Each password flow here, including resetPassword and forgetPassword, takes its own DTO type.
     */
    void ownResetPassword(OwnResetPasswordDto ownResetPasswordDto);
}
