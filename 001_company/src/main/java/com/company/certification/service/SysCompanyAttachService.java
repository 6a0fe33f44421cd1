/*
 * Declares queries over certification-institution attachment records, built on the MyBatis-Plus
 * IService for SysCompanyAttach.
 */
package com.company.certification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.company.api.java.dto.company.FirstMechanismDto;
import com.company.api.java.vo.company.FirstMechanismVo;
import com.company.certification.entity.SysCompanyAttach;

import java.util.List;

/**
 * <p>
 * 认证机构附件表 服务类
 * </p>
 */
public interface SysCompanyAttachService extends IService<SysCompanyAttach> {

    /**根据first获取对用的认证机构信息
     * @param firstMechanismDto*/
    List<FirstMechanismVo> getMechanismByFirst(FirstMechanismDto firstMechanismDto);

    /**
     * Yes-or-no check for one company id.
     */
    Boolean isFirstMechanism(Long companyId);

    /**根据first获取对用的认证机构id
     * @param firstMechanismDto*/
    String getMechanismIdsByFirst(FirstMechanismDto firstMechanismDto);

    /**
     * Returns a count as an Integer rather than a list.
     */
    Integer getAllMechanismCount();
}
