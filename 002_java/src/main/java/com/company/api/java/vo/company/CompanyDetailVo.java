/*
 * Holds a company's certification details for transfer and serialization, with Lombok generating
 * accessors, equals, hashCode, toString, both constructors and a builder. Several integer codes
 * (status, industry type, staff count, business years, address counties) sit beside a String
 * counterpart, but nothing here keeps each pair in step, so whoever fills the object must set
 * both.
 */
package com.company.api.java.vo.company;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * 企业认证详情Vo
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CompanyDetailVo implements Serializable {
    /**
     * A fixed value keeps previously serialized instances readable after recompiling; changing it
     * makes their deserialization fail with InvalidClassException.
     */
    private static final long serialVersionUID = -7726495223077975250L;

    //认证状态
    private Integer authenticationStatus;
    //企业认证状态字段
    private String authenticationStatusStr;
    //公司名称
    private String companyName;
    //公司管理人员
    private List<CompanyManagerVo> companyManagerVoList;
    //法人代表
    private String legalPerson;

    //法人代表手机号
    private String legalPersonPhoneNumber;

    //法人身份证号
    private String idCard;

    //法人身份证上传
    private String idCardPhotos;

    //营业执照编号
    private String businessLicense;
    //营业执照照片
    private String businessLicensePhotos;

    //公司所属行业类别
    private Integer industryType;

    //公司所属行业类别字段
    private String industryTypeStr;

    //公司规模
    private Integer staffCount;

    //公司规模字段
    private String staffCountStr;

    //经营年限
    private Integer busYears;
    //经营年限字段
    private String busYearsStr;

    //经营范围
    private String busRange;

    //注册地址省市区
    private Integer registerCounty;
    //营业地址省市区
    private Integer businessCounty;

    //注册地址省市区字段
    private String registerAddressStr;

    //营业地址省市区字段
    private String businessAddressStr;
}
