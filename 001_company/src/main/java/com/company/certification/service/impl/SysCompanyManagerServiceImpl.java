/*
 * Maintains a company's manager record, read as one undeleted SysCompanyManager row per company.
 * saveCompanyManager copies either the separate manager's or the legal person's identity details
 * from CompanyBasicInfoDto. It pushes the same id card and name to the user through
 * SysUserService.perfectUserInfo, then inserts the row. deleteCompanyManager marks the current row
 * deleted instead of removing it, and getManagerByCompanyId reads the current row.
 */
package com.company.certification.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.api.java.dto.company.CompanyBasicInfoDto;
import com.company.certification.constant.SystemConstant;
import com.company.certification.dto.user.PerfectUserDto;
import com.company.certification.entity.SysCompanyManager;
import com.company.certification.mapper.SysCompanyManagerMapper;
import com.company.certification.service.SysCompanyManagerService;
import com.company.certification.service.SysUserService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SysCompanyManagerServiceImpl extends ServiceImpl<SysCompanyManagerMapper, SysCompanyManager> implements SysCompanyManagerService {
    @Resource
    private SysUserService sysUserService;
    @Override
    public void deleteCompanyManager(Long companyId) {
        QueryWrapper<SysCompanyManager> queryWrapper = new QueryWrapper<>();
        // Only the undeleted row is matched, and getOne throws if more than one exists for the
        // company.
        queryWrapper.eq("companyId", companyId).eq("deleted", SystemConstant.SYS_FALSE);
        SysCompanyManager sysCompanyManager = this.getOne(queryWrapper);
        // With no current manager there is nothing to do; otherwise the row is kept and only its
        // deleted flag is set to SYS_TRUE.
        if (sysCompanyManager != null){
            sysCompanyManager.setDeleted(SystemConstant.SYS_TRUE);
            this.updateById(sysCompanyManager);
        }
    }

    @Override
    public void saveCompanyManager(Long userId, Long companyId, CompanyBasicInfoDto companyBasicInfoDto) {
        SysCompanyManager sysCompanyManager = SysCompanyManager.builder().boolLegal(companyBasicInfoDto.getBoolLegal()).companyId(companyId).userId(userId).build();
        PerfectUserDto perfectUserDto = null;
        // SYS_FALSE.equals is null-safe on boolLegal, so a null flag is treated like a
        // legal-person manager and takes the else branch.
        if (SystemConstant.SYS_FALSE.equals(companyBasicInfoDto.getBoolLegal())){
//            不是法人
            sysCompanyManager.setGrantBook(JSON.toJSONString(companyBasicInfoDto.getGrantBook()));
            sysCompanyManager.setIdCard(companyBasicInfoDto.getManagerIdCard());
            sysCompanyManager.setIdCardPhotos(JSON.toJSONString(companyBasicInfoDto.getManagerIdCardPhotos()));
            sysCompanyManager.setNickName(companyBasicInfoDto.getNickName());
            sysCompanyManager.setPhoneNumber(companyBasicInfoDto.getManagerPhoneNumber());
            perfectUserDto = PerfectUserDto.builder().userId(userId).idCard(companyBasicInfoDto.getManagerIdCard()).nickName(companyBasicInfoDto.getNickName()).build();
        }else {
//            是法人
            sysCompanyManager.setGrantBook(JSON.toJSONString(companyBasicInfoDto.getGrantBook()));
            sysCompanyManager.setIdCard(companyBasicInfoDto.getIdCard());
            sysCompanyManager.setIdCardPhotos(JSON.toJSONString(companyBasicInfoDto.getIdCardPhotos()));
            sysCompanyManager.setNickName(companyBasicInfoDto.getLegalPerson());
            sysCompanyManager.setPhoneNumber(companyBasicInfoDto.getPhoneNumber());
            perfectUserDto = PerfectUserDto.builder().userId(userId).idCard(companyBasicInfoDto.getIdCard()).nickName(companyBasicInfoDto.getLegalPerson()).build();
        }
        // The user is updated before the manager row is inserted, so the user's id card and
        // nickName match what this row stores.
        sysUserService.perfectUserInfo(perfectUserDto);
        this.save(sysCompanyManager);
    }

    @Override
    public SysCompanyManager getManagerByCompanyId(Long companyId) {
        QueryWrapper<SysCompanyManager> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("deleted", SystemConstant.SYS_FALSE).eq("companyId", companyId);
        // Returns null when the company has no undeleted manager.
        return this.getOne(queryWrapper);
    }
}
