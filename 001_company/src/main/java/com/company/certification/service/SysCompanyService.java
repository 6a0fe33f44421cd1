/*
 * Declares company and certification-institution operations on the MyBatis-Plus IService for
 * SysCompany: paged lists, detail views, counts and statistics, main-company selection, and saving
 * and reading certification data. Paged queries take a Page typed with the filter DTO plus the DTO
 * itself and return an IPage of view rows, the same shape SysUserProvide converts into ApiPageVo.
 */
package com.company.certification.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.company.api.java.dto.company.CompanyAreaDto;
import com.company.api.java.dto.company.CompanyByUserDto;
import com.company.api.java.dto.company.CompanyDetailDto;
import com.company.api.java.dto.company.CompanyListDto;
import com.company.api.java.dto.company.GetCertificationInfoDto;
import com.company.api.java.dto.company.GetCertificationResultDto;
import com.company.api.java.dto.company.MainCompanyDto;
import com.company.api.java.dto.company.MechanismDetailDto;
import com.company.api.java.dto.company.MechanismDto;
import com.company.api.java.dto.company.MechanismListDto;
import com.company.api.java.dto.company.SaveCertificationDto;
import com.company.api.java.vo.company.CompanyAreaVo;
import com.company.api.java.vo.company.CompanyByUserVo;
import com.company.api.java.vo.company.CompanyDetailVo;
import com.company.api.java.vo.company.CompanyListVo;
import com.company.api.java.vo.company.FirstMechanismVo;
import com.company.api.java.vo.company.GetCertificationResultVo;
import com.company.api.java.vo.company.MechanismDetailVo;
import com.company.api.java.vo.company.MechanismListVo;
import com.company.api.java.vo.company.MechanismPercentageVo;
import com.company.api.java.vo.company.NewCompanyCountVo;
import com.company.api.java.vo.company.SaveCertificationVo;
import com.company.api.java.vo.user.MainCompanyIdVo;
import com.company.certification.entity.SysCompany;

import java.util.List;

/**
 * <p>
 * 认证机构 服务类
 * </p>
 */
public interface SysCompanyService extends IService<SysCompany> {

    /**
     * Paged institution list; the Page carries current page and size, the DTO the filters.
     */
    IPage<MechanismListVo> getMechanismList(Page<MechanismListDto> mechanismListDtoPage, MechanismListDto dto);

    /**
     * Returns FirstMechanismVo rows without paging; getAllMechanism returns the same row type.
     */
    List<FirstMechanismVo> getFirstGradeMechanism();
    /**机构添加或修改*/
    void addOrUpdateCompany(MechanismDto mechanismDto);

    Integer getCompanyCount();
    /**认证企业列表*/
    IPage<CompanyListVo> getCompanyList(Page<CompanyListDto> companyListDtoPage, CompanyListDto dto);

    List<FirstMechanismVo> getAllMechanism();

    CompanyDetailVo getCompanyDetail(CompanyDetailDto companyDetailDto);

    List<MechanismPercentageVo> getMechanismPercentage();

    /**
     * Area breakdown narrowed by the fields of CompanyAreaDto.
     */
    List<CompanyAreaVo> getCompanyArea(CompanyAreaDto companyAreaDto);

    /**
     * Takes no argument, so the period counted as new is decided by the implementation.
     */
    NewCompanyCountVo getNewCompany();

    MechanismDetailVo getMechanismDetail(MechanismDetailDto mechanismDetailDto);

    /**
     * Lists companies linked to the user given in the DTO.
     */
    List<CompanyByUserVo> getCompanyByUserId(CompanyByUserDto companyByUserDto);
    /**保存认证信息*/
    void saveCertificationInfo(SaveCertificationDto saveCertificationDto);

    /**
     * setMainCompany and getMainCompany pair up; the getter takes no argument, so whose main
     * company it returns is resolved inside the implementation.
     */
    void setMainCompany(MainCompanyDto mainCompanyDto);

    MainCompanyIdVo getMainCompany();

    SaveCertificationVo getCertificationInfo(GetCertificationInfoDto getCertificationInfoDto);

    /**
     * Returns a list, so one request can yield several certification results.
     */
    List<GetCertificationResultVo> getCertificationResult(GetCertificationResultDto getCertificationResultDto);
}
