/*
 * Maps SysCompanyUser rows with inherited MyBatis-Plus CRUD. getCompanyUserInfo passes its lone
 * DTO without @Param, so the mapped statement reads the DTO's properties by their own names.
 */
package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.company.api.java.dto.company.GetCompanyUserDto;
import com.company.api.java.vo.user.GetCompanyUserVo;
import com.company.certification.entity.SysCompanyUser;

import java.util.List;

/**
 * 企业用户信息 Mapper 接口
 */
public interface SysCompanyUserMapper extends BaseMapper<SysCompanyUser> {

    List<GetCompanyUserVo> getCompanyUserInfo(GetCompanyUserDto dto);
}
