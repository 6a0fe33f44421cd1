/*
 * Declares a Spring Cloud OpenFeign client for organization, mechanism, company-user and
 * certification data on the service registered as com.company.certification. Spring builds the
 * implementation at runtime. Each method becomes an HTTP POST under the certification path prefix,
 * with any @RequestBody argument written as the request body. The response is decoded into the
 * declared return type. Reads also use POST, so callers get no GET semantics such as caching. The
 * methods share no state, and none has to be called before another.
 */
package com.company.api.java.api;

import com.company.api.conf.FeignJavaConfiguration;
import com.company.api.java.dto.company.CompanyAreaDto;
import com.company.api.java.dto.company.CompanyByUserDto;
import com.company.api.java.dto.company.CompanyDetailDto;
import com.company.api.java.dto.company.CompanyListDto;
import com.company.api.java.dto.company.EditCompanyUserDto;
import com.company.api.java.dto.company.FirstMechanismDto;
import com.company.api.java.dto.company.GetCertificationInfoDto;
import com.company.api.java.dto.company.GetCertificationResultDto;
import com.company.api.java.dto.company.GetCompanyUserDto;
import com.company.api.java.dto.company.MainCompanyDto;
import com.company.api.java.dto.company.MechanismDetailDto;
import com.company.api.java.dto.company.MechanismDto;
import com.company.api.java.dto.company.MechanismListDto;
import com.company.api.java.dto.company.RelationUserDto;
import com.company.api.java.dto.company.SaveCertificationDto;
import com.company.api.java.vo.ApiPageVo;
import com.company.api.java.vo.company.CompanyAreaVo;
import com.company.api.java.vo.company.CompanyByUserVo;
import com.company.api.java.vo.company.CompanyCountVo;
import com.company.api.java.vo.company.CompanyDetailVo;
import com.company.api.java.vo.company.CompanyListVo;
import com.company.api.java.vo.company.FirstMechanismVo;
import com.company.api.java.vo.company.GetCertificationResultVo;
import com.company.api.java.vo.company.MechanismDetailVo;
import com.company.api.java.vo.company.MechanismListVo;
import com.company.api.java.vo.company.MechanismPercentageVo;
import com.company.api.java.vo.company.NewCompanyCountVo;
import com.company.api.java.vo.company.SaveCertificationVo;
import com.company.api.java.vo.user.GetCompanyUserVo;
import com.company.api.java.vo.user.MainCompanyIdVo;
import com.company.api.page.PageParamVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The name selects the target service and path is prefixed to every mapping below, with
 * FeignJavaConfiguration supplying the client settings; getMechanismList, for example, posts to
 * certification/sysCompany/getMechanismList on that service.
 */
@FeignClient(name = "com.company.certification", path = "certification", configuration = FeignJavaConfiguration.class)
public interface SysCompanyApi {

    /**
     * Paged query: the MechanismListDto filter travels inside PageParamVo and one page comes back
     * wrapped in ApiPageVo, the same pairing getCompanyList uses.
     */
    @PostMapping("/sysCompany/getMechanismList")
    ApiPageVo<MechanismListVo> getMechanismList(@RequestBody PageParamVo<MechanismListDto> mechanismListDto);

    /**
     * With no argument the request has no body, so nothing sent by this call narrows the returned
     * list.
     */
    @PostMapping("/sysCompany/getAllMechanism")
    List<FirstMechanismVo> getAllMechanism();

    @PostMapping("/sysCompany/getFirstGradeMechanism")
    List<FirstMechanismVo> getFirstGradeMechanism();

    @PostMapping("/sysCompany/getMechanismByFirst")
    List<FirstMechanismVo> getMechanismByFirst(@RequestBody FirstMechanismDto firstMechanismDto);

    /**
     * Returns the matching ids as one String rather than a list, so callers must split it by the
     * server's format; getMechanismByFirst takes the same DTO type but returns objects.
     */
    @PostMapping("/sysCompany/getMechanismIdsByFirst")
    String getMechanismIdsByFirst(@RequestBody FirstMechanismDto dto);

    @PostMapping("/sysCompany/getCompanyList")
    ApiPageVo<CompanyListVo> getCompanyList(@RequestBody PageParamVo<CompanyListDto> param);

    /**
     * Void return: no response body is mapped, so the caller learns of anything beyond success
     * only through an exception.
     */
    @PostMapping("/sysCompany/addOrUpdateCompany")
    void addOrUpdateCompany(@RequestBody MechanismDto mechanismDto);

    @PostMapping("/sysCompany/getCompanyCount")
    CompanyCountVo getCompanyCount();

    /**
     * Same CompanyCountVo return type as getCompanyCount; the two differ only in the server path
     * they post to.
     */
    @PostMapping("/sysCompany/getCompanyCountFront")
    CompanyCountVo getCompanyCountFront();

    @PostMapping("/sysCompany/getMechanismPercentage")
    List<MechanismPercentageVo> getMechanismPercentage();

    @PostMapping("/sysCompany/getCompanyArea")
    List<CompanyAreaVo> getCompanyArea(@RequestBody CompanyAreaDto dto);

    @PostMapping("/sysCompany/getNewCompany")
    NewCompanyCountVo getNewCompany();

    @PostMapping("/sysCompany/getCompanyDetail")
    CompanyDetailVo getCompanyDetail(@RequestBody CompanyDetailDto dto);

    @PostMapping("/sysCompany/getMechanismDetail")
    MechanismDetailVo getMechanismDetail(@RequestBody MechanismDetailDto dto);

    @PostMapping("/sysCompany/getCompanyByUserId")
    List<CompanyByUserVo> getCompanyByUserId(@RequestBody CompanyByUserDto dto);

    @PostMapping("/sysCompany/saveCertificationInfo")
    void saveCertificationInfo(@RequestBody SaveCertificationDto dto);

    @PostMapping("/sysCompany/getCompanyUserInfo")
    List<GetCompanyUserVo> getCompanyUserInfo(@RequestBody GetCompanyUserDto dto);

    @PostMapping("/sysCompany/addOrEditCompanyUser")
    void addOrEditCompanyUser(@RequestBody EditCompanyUserDto dto);

    @PostMapping("/sysCompany/relationUser")
    void relationUser(@RequestBody RelationUserDto dto);

    @PostMapping("/sysCompany/setMainCompany")
    void setMainCompany(@RequestBody MainCompanyDto dto);

    /**
     * Pairs with setMainCompany, but this getter sends no body, so the main company returned is
     * not chosen by any argument of this call.
     */
    @PostMapping("/sysCompany/getMainCompany")
    MainCompanyIdVo getMainCompany();

    @PostMapping("/sysCompany/getCertificationInfo")
    SaveCertificationVo getCertificationInfo(@RequestBody GetCertificationInfoDto dto);

    @PostMapping("/sysCompany/getCertificationResult")
    List<GetCertificationResultVo> getCertificationResult(@RequestBody GetCertificationResultDto dto);
}
