/*
 * Reads company-user links, both for a company's user list and for one user's company membership.
 * getCompanyUserInfo takes the mapper's rows and fills in readable status text and the requested
 * companyId. The other two methods query a user's active SysCompanyUser rows, meaning userStatus
 * and deleted are both SYS_FALSE. They report whether any such row exists, or which one is marked
 * default.
 */
package com.company.certification.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.api.java.dto.company.GetCompanyUserDto;
import com.company.api.java.vo.user.GetCompanyUserVo;
import com.company.certification.constant.SystemConstant;
import com.company.certification.entity.SysCompanyUser;
import com.company.certification.entity.enums.StatusEnum;
import com.company.certification.mapper.SysCompanyUserMapper;
import com.company.certification.service.SysCompanyUserService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SysCompanyUserServiceImpl extends ServiceImpl<SysCompanyUserMapper, SysCompanyUser> implements SysCompanyUserService {
    @Resource
    private SysCompanyUserMapper sysCompanyUserMapper;

    @Override
    public List<GetCompanyUserVo> getCompanyUserInfo(GetCompanyUserDto getCompanyUserDto) {
        List<GetCompanyUserVo> getCompanyUserVoList = sysCompanyUserMapper.getCompanyUserInfo(getCompanyUserDto);
        List<GetCompanyUserVo> getCompanyUserVos = new ArrayList<>();
        // An empty or null mapper result yields an empty list, never null.
        if (!CollectionUtils.isEmpty(getCompanyUserVoList)){
            getCompanyUserVos = getCompanyUserVoList.stream().map(getCompanyUserVo -> {
                // Each vo is changed in place: StatusEnum turns userStatus into its description,
                // and companyId is copied from the request.
                getCompanyUserVo.setUserStatusStr(StatusEnum.getDescByValue(getCompanyUserVo.getUserStatus()));
                getCompanyUserVo.setCompanyId(getCompanyUserDto.getCompanyId());
                return getCompanyUserVo;
            }).collect(Collectors.toList());
        }
        return getCompanyUserVos;
    }

    @Override
    public Integer getIsRelationCompany(Long userId) {
        QueryWrapper<SysCompanyUser> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("userId", userId).eq("userStatus", SystemConstant.SYS_FALSE).eq("deleted", SystemConstant.SYS_FALSE);
        List<SysCompanyUser> sysCompanyUsers = this.list(queryWrapper);
        // Any number of active links gives SYS_TRUE, and none gives SYS_FALSE.
        return CollectionUtils.isEmpty(sysCompanyUsers) ? SystemConstant.SYS_FALSE : SystemConstant.SYS_TRUE;
    }

    @Override
    public Long getDefaultCompanyId(Long userId) {
        QueryWrapper<SysCompanyUser> queryWrapper = new QueryWrapper<>();
        // The default link is the one whose isDefault equals SYS_FALSE, and getOne throws if a
        // user has more than one such active row.
        queryWrapper.eq("userId", userId).eq("userStatus", SystemConstant.SYS_FALSE).eq("isDefault", SystemConstant.SYS_FALSE).eq("deleted", SystemConstant.SYS_FALSE);
        SysCompanyUser sysCompanyUser = this.getOne(queryWrapper);
        // When there is no default link the result is null rather than an exception.
        return sysCompanyUser == null ? null : sysCompanyUser.getCompanyId();
    }
}
