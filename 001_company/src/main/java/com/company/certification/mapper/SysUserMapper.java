/*
 * Reads users for SysUser: lookups by name or by id String, uniqueness probes on name, phone and
 * email, a department-user list, and three paged queries that each take a Page and a DTO bound as
 * param.
 */
package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.api.java.dto.user.PageAccountDto;
import com.company.api.java.dto.user.UserListDto;
import com.company.api.java.vo.user.PageAccountVo;
import com.company.api.java.vo.user.UserListVo;
import com.company.certification.dto.user.PageUserDto;
import com.company.certification.entity.SysUser;
import com.company.certification.vo.user.DeptUserVo;
import com.company.certification.vo.user.PageUserVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 系统用户信息 Mapper 接口
 */
public interface SysUserMapper extends BaseMapper<SysUser> {

    /**
     * 根据用户名去查询用户信息
     * @param username 用户名
     */
    SysUser selectUserByUserName(String username);

    List<SysUser> getUserInfoByIds(String ids);


    /**
     * Unlike the phone and email probes, this returns an Integer rather than a SysUser, so callers
     * test a value, not a row.
     */
    Integer checkUserNameUnique(String userName);

    /**
     * Returns the matching user or null; several matches make MyBatis throw.
     */
    SysUser checkPhoneUnique(String phone);

    SysUser checkEmailUnique(String email);

    List<DeptUserVo> getDeptUser();

    IPage<PageUserVo> getPageUser(Page<PageUserDto> page,@Param("param") PageUserDto param);

    IPage<PageAccountVo> getPageAccount(Page<PageAccountDto> page, @Param("param") PageAccountDto param);

    IPage<UserListVo> getUserListBack(Page<UserListDto> page, @Param("param") UserListDto param);
}
