package com.company.certification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.company.api.java.dto.company.GetCompanyUserDto;
import com.company.api.java.vo.user.GetCompanyUserVo;
import com.company.certification.entity.SysCompanyUser;

import java.util.List;

/**
 * <p>
 * 认证机构用户关系表 服务类
 * </p>
 */
public interface SysCompanyUserService extends IService<SysCompanyUser> {

    /**
     * @param getCompanyUserDto
     */
    List<GetCompanyUserVo> getCompanyUserInfo(GetCompanyUserDto getCompanyUserDto);

    /**判断用户是否关联员工
     * @param userId*/
    Integer getIsRelationCompany(Long userId);

    /**获取用户默认公司*/
    Long getDefaultCompanyId(Long userId);
}
