package com.company.certification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.company.api.java.dto.company.CompanyBasicInfoDto;
import com.company.certification.entity.SysCompanyManager;

/**
 * <p>
 * 机构管理员关系表 服务类
 * </p>
 */
public interface SysCompanyManagerService extends IService<SysCompanyManager> {

    /**
     * @param companyId
     */
    void deleteCompanyManager(Long companyId);

    /**
     * @param userId 管理员id
     * @param companyId 认证机构id
     * @param companyBasicInfoDto 认证机构信息(插入中间表用)
     */
    void saveCompanyManager(Long userId, Long companyId, CompanyBasicInfoDto companyBasicInfoDto);

    /**
     * @param companyId 认证机构id
     */
    SysCompanyManager getManagerByCompanyId(Long companyId);
}
