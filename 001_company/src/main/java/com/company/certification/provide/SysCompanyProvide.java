/*
 * Exposes the company operations of SysCompanyApi as a Spring REST controller by handing each
 * request body to one of four injected services and returning that service's result unchanged.
 * Company and mechanism queries, counts, main-company and certification data go to
 * SysCompanyService, the two lookups keyed by a first-grade mechanism go to
 * SysCompanyAttachService, company-user listing goes to SysCompanyUserService, and user creation
 * and linking go to SysUserService. Most methods add no logic of their own. The two exceptions are
 * the paged lists, which turn the request pager into a MyBatis-Plus Page and rebuild an ApiPageVo
 * from the returned IPage, and the count methods, which wrap a number in CompanyCountVo.
 */
package com.company.certification.provide;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.api.java.api.SysCompanyApi;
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
import com.company.api.page.PageVo;
import com.company.certification.service.SysCompanyAttachService;
import com.company.certification.service.SysCompanyService;
import com.company.certification.service.SysCompanyUserService;
import com.company.certification.service.SysUserService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring registers this class as one shared controller bean, so it keeps only the injected
 * services and no request data between calls.
 */
@RestController
public class SysCompanyProvide implements SysCompanyApi {

    /**
     * Used only by getMechanismByFirst and getMechanismIdsByFirst; the other mechanism reads go
     * through sysCompanyService.
     */
    @Resource
    private SysCompanyAttachService sysCompanyAttachService;

    @Resource
    private SysCompanyService sysCompanyService;

    @Resource
    private SysCompanyUserService sysCompanyUserService;

    @Resource
    private SysUserService sysUserService;

    /**
     * The request must carry a pager, because its current and size are read without a null check.
     * Those two values become a MyBatis-Plus Page that the service can hand to the pagination
     * plugin. The response pager is built from the IPage the service returns, not from the
     * request, so it shows what the query produced. For example, a returned page with current 2,
     * size 10 and total 35 gives a reply whose pager reads 2, 10, 35, alongside that page's
     * records.
     */
    @Override
    public ApiPageVo<MechanismListVo> getMechanismList(@RequestBody PageParamVo<MechanismListDto> pageParamVo) {
        // 1.获取page和content对象
        PageVo<MechanismListDto> pager = pageParamVo.getPager();
        // 2.创造一个可以供插件使用分页类
        Page<MechanismListDto> data = new Page<>(pager.getCurrent(), pager.getSize());
        // 3.使用service层进行查询
        IPage<MechanismListVo> mechanismListVoIPage = sysCompanyService.getMechanismList(data, pageParamVo.getContent());
        // 4.构建返回对象，进行返回
        return ApiPageVo.builder().list(mechanismListVoIPage.getRecords()).pager(
                new PageVo<MechanismListDto>(mechanismListVoIPage.getCurrent(), mechanismListVoIPage.getSize(), mechanismListVoIPage.getTotal())).build();
    }

    /**
     * Passes the service list through as is. getFirstGradeMechanism below returns the same
     * FirstMechanismVo shape from its own service query.
     */
    @Override
    public List<FirstMechanismVo> getAllMechanism() {
        return sysCompanyService.getAllMechanism();
    }

    @Override
    public List<FirstMechanismVo> getFirstGradeMechanism() {
        return sysCompanyService.getFirstGradeMechanism();
    }

    @Override
    public List<FirstMechanismVo> getMechanismByFirst(@RequestBody FirstMechanismDto firstMechanismDto) {
        return sysCompanyAttachService.getMechanismByFirst(firstMechanismDto);
    }

    /**
     * Unlike getMechanismByFirst, this returns the matching ids as one String built by the attach
     * service rather than as a list of objects; the service sets the String's format.
     */
    @Override
    public String getMechanismIdsByFirst(@RequestBody FirstMechanismDto firstMechanismDto) {
        return sysCompanyAttachService.getMechanismIdsByFirst(firstMechanismDto);
    }

    /**
     * Follows the same four steps as getMechanismList. The PageVo type argument only labels the
     * pager and does not change the current, size and total it carries.
     */
    @Override
    public ApiPageVo<CompanyListVo> getCompanyList(@RequestBody PageParamVo<CompanyListDto> pageParamVo) {
        // 1.获取page和content对象
        PageVo<CompanyListDto> pager = pageParamVo.getPager();
        // 2.创造一个可以供插件使用分页类
        Page<CompanyListDto> data = new Page<>(pager.getCurrent(), pager.getSize());
        // 3.使用service层进行查询
        IPage<CompanyListVo> companyListVoIPage = sysCompanyService.getCompanyList(data, pageParamVo.getContent());
        // 4.构建返回对象，进行返回
        return ApiPageVo.builder().list(companyListVoIPage.getRecords()).pager(
                new PageVo<CompanyListDto>(companyListVoIPage.getCurrent(), companyListVoIPage.getSize(), companyListVoIPage.getTotal())).build();
    }

    /**
     * The service decides from the MechanismDto whether to add or to update. Nothing is returned,
     * so a caller learns of a failure only through an exception.
     */
    @Override
    public void addOrUpdateCompany(@RequestBody MechanismDto mechanismDto) {
        sysCompanyService.addOrUpdateCompany(mechanismDto);
    }

    /**
     * Wraps the service count in a CompanyCountVo. getCompanyCountFront below calls the same
     * service method and builds the same object, so both endpoints return the same number.
     */
    @Override
    public CompanyCountVo getCompanyCount() {
        return CompanyCountVo.builder().companyCount(sysCompanyService.getCompanyCount()).build();
    }

    @Override
    public CompanyCountVo getCompanyCountFront() {
        return CompanyCountVo.builder().companyCount(sysCompanyService.getCompanyCount()).build();
    }

    @Override
    public List<MechanismPercentageVo> getMechanismPercentage() {
        return sysCompanyService.getMechanismPercentage();
    }

    @Override
    public CompanyDetailVo getCompanyDetail(@RequestBody CompanyDetailDto companyDetailDto) {
        return sysCompanyService.getCompanyDetail(companyDetailDto);
    }

    @Override
    public MechanismDetailVo getMechanismDetail(@RequestBody MechanismDetailDto mechanismDetailDto) {
        return sysCompanyService.getMechanismDetail(mechanismDetailDto);
    }

    /**
     * The user to look up comes from the request body; nothing in this controller reads the
     * current login.
     */
    @Override
    public List<CompanyByUserVo> getCompanyByUserId(@RequestBody CompanyByUserDto companyByUserDto) {
        return sysCompanyService.getCompanyByUserId(companyByUserDto);
    }

    @Override
    public void saveCertificationInfo(@RequestBody SaveCertificationDto saveCertificationDto) {
        sysCompanyService.saveCertificationInfo(saveCertificationDto);
    }

    /**
     * Company-user listing is served by SysCompanyUserService, while adding, editing and linking
     * users below go to SysUserService.
     */
    @Override
    public List<GetCompanyUserVo> getCompanyUserInfo(@RequestBody GetCompanyUserDto getCompanyUserDto) {
        return sysCompanyUserService.getCompanyUserInfo(getCompanyUserDto);
    }

    @Override
    public void addOrEditCompanyUser(@RequestBody EditCompanyUserDto editCompanyUserDto) {
        sysUserService.addOrEditCompanyUser(editCompanyUserDto);
    }

    @Override
    public void relationUser(RelationUserDto relationUserDto) {
        sysUserService.relationUser(relationUserDto);
    }

    /**
     * setMainCompany stores the choice through the service, and getMainCompany reads it back
     * without any argument, so the service must work out whose main company to return.
     */
    @Override
    public void setMainCompany(@RequestBody MainCompanyDto mainCompany) {
        sysCompanyService.setMainCompany(mainCompany);
    }

    @Override
    public MainCompanyIdVo getMainCompany() {
        return sysCompanyService.getMainCompany();
    }

    /**
     * Certification data is read back as a SaveCertificationVo, and the results of a certification
     * are fetched separately through getCertificationResult below.
     */
    @Override
    public SaveCertificationVo getCertificationInfo(@RequestBody GetCertificationInfoDto getCertificationInfoDto) {
        return sysCompanyService.getCertificationInfo(getCertificationInfoDto);
    }

    @Override
    public List<GetCertificationResultVo> getCertificationResult(@RequestBody GetCertificationResultDto getCertificationResultDto) {
        return sysCompanyService.getCertificationResult(getCertificationResultDto);
    }

    @Override
    public List<CompanyAreaVo> getCompanyArea(@RequestBody CompanyAreaDto companyAreaDto) {
        return sysCompanyService.getCompanyArea(companyAreaDto);
    }

    /**
     * Takes no filter, so the service alone decides which companies count as new.
     */
    @Override
    public NewCompanyCountVo getNewCompany() {
        return sysCompanyService.getNewCompany();
    }


}
