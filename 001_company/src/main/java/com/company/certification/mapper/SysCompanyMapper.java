/*
 * Reads company and mechanism data for SysCompany through MyBatis-Plus. Generic CRUD comes from
 * BaseMapper, and each declared method runs the mapped statement with the same name. Paged queries
 * take a Page carrying the page number and size, plus a DTO that the statements reach as param,
 * and return an IPage of view objects. The other methods return lists, counts or single rows.
 */
package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.api.java.dto.company.CompanyByUserDto;
import com.company.api.java.dto.company.CompanyDetailDto;
import com.company.api.java.dto.company.CompanyListDto;
import com.company.api.java.dto.company.MechanismListDto;
import com.company.api.java.vo.company.CompanyAreaVo;
import com.company.api.java.vo.company.CompanyByUserVo;
import com.company.api.java.vo.company.CompanyDetailVo;
import com.company.api.java.vo.company.CompanyListVo;
import com.company.api.java.vo.company.FirstMechanismVo;
import com.company.api.java.vo.company.GetCertificationResultVo;
import com.company.api.java.vo.company.MechanismListVo;
import com.company.api.java.vo.company.MechanismPercentageVo;
import com.company.api.java.vo.company.NewCompanyCountVo;
import com.company.api.java.vo.user.MainCompanyIdVo;
import com.company.certification.entity.SysCompany;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 企业信息 Mapper 接口
 */
public interface SysCompanyMapper extends BaseMapper<SysCompany> {

    /**
     * 机构用户信息分页
     */
    IPage<MechanismListVo> getMechanismList(Page<MechanismListDto> page, @Param("param") MechanismListDto param);

    List<FirstMechanismVo> getFirstGradeMechanism();

    /**
     * Returns Integer, so a statement that yields no value gives null rather than failing the way
     * a primitive int return would.
     */
    Integer getCompanyCount();

    IPage<CompanyListVo> getCompanyList(Page<CompanyListDto> page, @Param("param") CompanyListDto param);

    CompanyDetailVo getCompanyDetail(@Param("param") CompanyDetailDto param);

    List<MechanismPercentageVo> getMechanismPercentages();

    /**
     * The company ids arrive as a single String, so callers must build it in the form the mapped
     * statement expects.
     */
    List<CompanyAreaVo> getCompanyArea(String companyIds);

    NewCompanyCountVo getNewCompany();

    /**
     * Returns the SysCompany entity itself rather than a view object, and null when no row
     * matches.
     */
    SysCompany getMechanismDetail(Long id);

    List<CompanyByUserVo> getCompanyByUserId(@Param("param") CompanyByUserDto param);

    /**
     * 查询用户主岗机构编号
     * @param userId 用户id
     */
    MainCompanyIdVo getMainCompany(Long userId);

    /**
     * Authentication numbers arrive as one String, and the mapped statement fixes its format.
     */
    List<GetCertificationResultVo> getCertificationResult(String authenticationNos);
}
