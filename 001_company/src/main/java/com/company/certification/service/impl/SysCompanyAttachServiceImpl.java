/*
 * Resolves the institution hierarchy from SysCompanyAttach rows, each tied to a company by
 * companyId. isFirstMechanism reads a company's attach row and treats a parentId equal to
 * SYS_FALSE as top level. getMechanismByFirst looks up subordinates through a mapper query keyed
 * on the attach row id. getMechanismIdsByFirst joins both results into a comma-separated id
 * string, and getAllMechanismCount counts undeleted rows.
 */
package com.company.certification.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.api.java.dto.company.FirstMechanismDto;
import com.company.api.java.vo.company.FirstMechanismVo;
import com.company.certification.constant.SystemConstant;
import com.company.certification.entity.SysCompanyAttach;
import com.company.certification.mapper.SysCompanyAttachMapper;
import com.company.certification.service.SysCompanyAttachService;
import com.company.util.exception.BnException;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SysCompanyAttachServiceImpl extends ServiceImpl<SysCompanyAttachMapper, SysCompanyAttach> implements SysCompanyAttachService {
    @Resource
    private SysCompanyAttachMapper sysCompanyAttachMapper;
    @Override
    public List<FirstMechanismVo> getMechanismByFirst(FirstMechanismDto firstMechanismDto) {
        // BnException.of fails with the message when its condition holds, so a null id stops here
        // before any query runs.
        BnException.of(firstMechanismDto.getId() == null, "查询机构信息出错，请稍后重试");
        //根据公司id找到机构附属信息
        QueryWrapper<SysCompanyAttach> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("companyId", firstMechanismDto.getId());
        // getOne with a wrapper throws if several rows share the companyId and returns null if
        // there are none, which the next check rejects.
        SysCompanyAttach sysCompanyAttach = this.getOne(queryWrapper);
        BnException.of(sysCompanyAttach == null, "查询机构信息出错，请稍后重试");
        // The mapper is given the attach row's own id, not the company id the caller supplied.
        return sysCompanyAttachMapper.getMechanismByFirst(sysCompanyAttach.getId());
    }

    @Override
    public Boolean isFirstMechanism(Long companyId) {
//        判断传入的机构是不是一级机构。
        QueryWrapper<SysCompanyAttach> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("companyId", companyId);
        SysCompanyAttach sysCompanyAttach = this.getOne(queryWrapper);
        BnException.of(sysCompanyAttach == null, "查询机构信息异常, 请重试");
        return sysCompanyAttach.getParentId() == SystemConstant.SYS_FALSE.longValue();
    }

    @Override
    public String getMechanismIdsByFirst(FirstMechanismDto firstMechanismDto) {
        BnException.of(firstMechanismDto == null || firstMechanismDto.getId() == null, "查询机构信息异常，请重试");
        StringBuffer stringBuffer = new StringBuffer();
        // isFirstMechanism and getMechanismByFirst each query the attach row for the same
        // companyId, so a missing row fails inside isFirstMechanism first.
        if (this.isFirstMechanism(firstMechanismDto.getId())){
            List<FirstMechanismVo> mechanismByFirst = getMechanismByFirst(firstMechanismDto);
            if (!CollectionUtils.isEmpty(mechanismByFirst)){
                for (FirstMechanismVo firstMechanismVo: mechanismByFirst){
                    stringBuffer.append(firstMechanismVo.getId() + ",");
                }
            }
        }
        // Subordinate ids come first, then the requested id, and a trailing comma is always added:
        // id 5 with subordinates 7 and 8 gives "7,8,5,", while a non-top-level id 5 gives "5,".
        return stringBuffer.append(firstMechanismDto.getId()).toString() + ",";
    }

    @Override
    public Integer getAllMechanismCount() {
        QueryWrapper<SysCompanyAttach> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("deleted", SystemConstant.SYS_FALSE);
        List<SysCompanyAttach> sysCompanyAttaches = list(queryWrapper);
        // Loads all undeleted rows and counts them in memory; an empty or null list yields 0.
        return CollectionUtils.isEmpty(sysCompanyAttaches) ? 0 : sysCompanyAttaches.size();
    }
}
