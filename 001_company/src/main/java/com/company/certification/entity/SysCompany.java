/*
 * Holds one partner-company record from the sys_company table as a MyBatis-Plus entity: each field
 * maps to the camelCase column named in its @TableField, and the auto-increment id is filled in by
 * the database on insert. Lombok supplies getters, chained setters that return this, a builder and
 * both constructors, so a record can be built in one expression or filled step by step. The
 * hand-written equals and hashCode take the superclass state first and then every declared field
 * in the same order, so two instances match only when the id and all columns agree. Several
 * Integer fields hold coded values listed in their comments, such as companyStatus and
 * authenticationStatus.
 */
package com.company.certification.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.company.util.entity.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * <p>
 * 合作商 - 企业信息表
 * </p>
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@TableName("sys_company")
public class SysCompany extends BaseEntity {

    /**
     * Fixed serialization version id; if the class is serialized through its superclass, keeping
     * it at 1 lets older serialized copies still load after compatible field changes instead of
     * failing on a derived id mismatch.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 企业信息自增主键	
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 企业编号
     */
    @TableField("companyNum")
    private String companyNum;

    /**
     * 企业logo
     */
    @TableField("companyLogo")
    private String companyLogo;

    /**
     * 企业名称
     */
    @TableField("companyName")
    private String companyName;

    /**
     * 企业类型 1：个体工商户 2：普通合伙企业；3：有限合伙企业；4：个人独资企业；5：私营有限责任公司；6私营股份有限公司；7：外商投资有限责任公司；8：中外合营企业；9：中外合作企业；10：外资企业；
     */
    @TableField("companyType")
    private Integer companyType;

    /**
     * 营业执照号码
     */
    @TableField("businessLicense")
    private String businessLicense;

    /**
     * 营业执照关联附件表 附件id，合作商的营业执照扫描件
     */
    @TableField("businessLicensePhotos")
    private String businessLicensePhotos;

    /**
     * 法人姓名
     */
    @TableField("legalPerson")
    private String legalPerson;

    /**
     * 法人身份证号码
     */
    @TableField("idCard")
    private String idCard;

    /**
     * 手机号
     */
    @TableField("phoneNumber")
    private String phoneNumber;

    /**
     * 法人身份证照关联附件表 附件id，合作商的身份证照
     */
    @TableField("idCardPhotos")
    private String idCardPhotos;

    /**
     * 注册资金(万)
     */
    @TableField("registerCapital")
    private String registerCapital;

    /**
     * 注册地址省
     */
    @TableField("registerProvince")
    private String registerProvince;

    /**
     * 注册地址市
     */
    @TableField("registerCity")
    private String registerCity;

    /**
     * 注册地址县
     */
    @TableField("registerCounty")
    private String registerCounty;

    /**
     * 经营地址省
     */
    @TableField("businessProvince")
    private String businessProvince;

    /**
     * 经营地址市
     */
    @TableField("businessCity")
    private String businessCity;

    /**
     * 经营地址县
     */
    @TableField("businessCounty")
    private String businessCounty;

    /**
     * 联系人
     */
    @TableField("contact")
    private String contact;

    /**
     * 联系人手机号
     */
    @TableField("contactMobile")
    private String contactMobile;

    /**
     * 单位电话
     */
    @TableField("unitPhone")
    private String unitPhone;

    /**
     * 单位网址；
     */
    @TableField("websiteAddress")
    private String websiteAddress;

    /**
     * 企业状态 - [0-不允许接单][1-允许接单][10-暂不使用所有平台][11-暂不使用第三方平台][12-暂不使用自营平台]
     */
    @TableField("companyStatus")
    private Integer companyStatus;

    /**
     * 注册地址
     */
    @TableField("registerAddress")
    private Integer registerAddress;

    /**
     * 经营地址
     */
    @TableField("businessAddress")
    private Integer businessAddress;

    /**
     * 认证状态: 0：未认证 1：审核中 2：审核通过 3：审核失败
     */
    @TableField("authenticationStatus")
    private Integer authenticationStatus;

    /**
     * 所属行业：
     */
    @TableField("industryType")
    private Integer industryType;

    /**
     * 企业员工数
     */
    @TableField("staffCount")
    private Integer staffCount;

    /**
     * 企业经营年数；
     */
    @TableField("busYears")
    private Integer busYears;

    /**
     * 经营范围
     */
    @TableField("busRange")
    private String busRange;

    /**
     * 鲁班接口认证回调时认证编号
     */
    @TableField("authenticationNo")
    private String authenticationNo;

    /**
     * Equality covers the superclass state plus every field, id included, so an unsaved instance
     * with a null id never equals a stored row with the same columns; this method and hashCode
     * must list the same fields or hash-based collections will misplace entries.
     */
    @Override
    public boolean equals(Object o) {
        // The same-reference shortcut skips the field-by-field comparison entirely.
        if (o == this) return true;
        // instanceof is false for null, so a null argument returns false here without a
        // NullPointerException.
        if (!(o instanceof SysCompany)) return false;
        final SysCompany other = (SysCompany) o;
        // Asks the other side whether it accepts this type: a subclass that overrides canEqual to
        // require its own type makes the check fail in both directions, which keeps equals
        // symmetric.
        if (!other.canEqual(this)) return false;
        // Folds in whatever the superclass compares, so the base fields must also match before any
        // column of this class is looked at.
        if (!super.equals(o)) return false;
        // Values are read through the getters rather than the fields, so a subclass that overrides
        // a getter changes what is compared.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe pattern used for every field below: two nulls count as equal, one null against
        // a value counts as different, and otherwise the value's own equals decides.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        // Fields are checked in declaration order and the method returns at the first mismatch, so
        // a difference in companyNum ends the comparison before any later column is read.
        final Object this$companyNum = this.getCompanyNum();
        final Object other$companyNum = other.getCompanyNum();
        if (this$companyNum == null ? other$companyNum != null : !this$companyNum.equals(other$companyNum))
            return false;
        final Object this$companyLogo = this.getCompanyLogo();
        final Object other$companyLogo = other.getCompanyLogo();
        if (this$companyLogo == null ? other$companyLogo != null : !this$companyLogo.equals(other$companyLogo))
            return false;
        final Object this$companyName = this.getCompanyName();
        final Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
            return false;
        final Object this$companyType = this.getCompanyType();
        final Object other$companyType = other.getCompanyType();
        // companyType is an Integer, so equals compares numeric values: 5 matches 5 even when the
        // two are held in different Integer objects.
        if (this$companyType == null ? other$companyType != null : !this$companyType.equals(other$companyType))
            return false;
        final Object this$businessLicense = this.getBusinessLicense();
        final Object other$businessLicense = other.getBusinessLicense();
        if (this$businessLicense == null ? other$businessLicense != null : !this$businessLicense.equals(other$businessLicense))
            return false;
        final Object this$businessLicensePhotos = this.getBusinessLicensePhotos();
        final Object other$businessLicensePhotos = other.getBusinessLicensePhotos();
        if (this$businessLicensePhotos == null ? other$businessLicensePhotos != null : !this$businessLicensePhotos.equals(other$businessLicensePhotos))
            return false;
        final Object this$legalPerson = this.getLegalPerson();
        final Object other$legalPerson = other.getLegalPerson();
        if (this$legalPerson == null ? other$legalPerson != null : !this$legalPerson.equals(other$legalPerson))
            return false;
        final Object this$idCard = this.getIdCard();
        final Object other$idCard = other.getIdCard();
        if (this$idCard == null ? other$idCard != null : !this$idCard.equals(other$idCard)) return false;
        final Object this$phoneNumber = this.getPhoneNumber();
        final Object other$phoneNumber = other.getPhoneNumber();
        if (this$phoneNumber == null ? other$phoneNumber != null : !this$phoneNumber.equals(other$phoneNumber))
            return false;
        final Object this$idCardPhotos = this.getIdCardPhotos();
        final Object other$idCardPhotos = other.getIdCardPhotos();
        // The photo fields hold attachment ids as text, per their field comments, so equality
        // compares those id strings, not the attachment contents.
        if (this$idCardPhotos == null ? other$idCardPhotos != null : !this$idCardPhotos.equals(other$idCardPhotos))
            return false;
        final Object this$registerCapital = this.getRegisterCapital();
        final Object other$registerCapital = other.getRegisterCapital();
        // registerCapital is a String, so "100" and "100.0" count as different here even though
        // they express the same amount.
        if (this$registerCapital == null ? other$registerCapital != null : !this$registerCapital.equals(other$registerCapital))
            return false;
        final Object this$registerProvince = this.getRegisterProvince();
        final Object other$registerProvince = other.getRegisterProvince();
        if (this$registerProvince == null ? other$registerProvince != null : !this$registerProvince.equals(other$registerProvince))
            return false;
        final Object this$registerCity = this.getRegisterCity();
        final Object other$registerCity = other.getRegisterCity();
        if (this$registerCity == null ? other$registerCity != null : !this$registerCity.equals(other$registerCity))
            return false;
        final Object this$registerCounty = this.getRegisterCounty();
        final Object other$registerCounty = other.getRegisterCounty();
        if (this$registerCounty == null ? other$registerCounty != null : !this$registerCounty.equals(other$registerCounty))
            return false;
        final Object this$businessProvince = this.getBusinessProvince();
        final Object other$businessProvince = other.getBusinessProvince();
        if (this$businessProvince == null ? other$businessProvince != null : !this$businessProvince.equals(other$businessProvince))
            return false;
        final Object this$businessCity = this.getBusinessCity();
        final Object other$businessCity = other.getBusinessCity();
        if (this$businessCity == null ? other$businessCity != null : !this$businessCity.equals(other$businessCity))
            return false;
        final Object this$businessCounty = this.getBusinessCounty();
        final Object other$businessCounty = other.getBusinessCounty();
        if (this$businessCounty == null ? other$businessCounty != null : !this$businessCounty.equals(other$businessCounty))
            return false;
        final Object this$contact = this.getContact();
        final Object other$contact = other.getContact();
        if (this$contact == null ? other$contact != null : !this$contact.equals(other$contact)) return false;
        final Object this$contactMobile = this.getContactMobile();
        final Object other$contactMobile = other.getContactMobile();
        if (this$contactMobile == null ? other$contactMobile != null : !this$contactMobile.equals(other$contactMobile))
            return false;
        final Object this$unitPhone = this.getUnitPhone();
        final Object other$unitPhone = other.getUnitPhone();
        if (this$unitPhone == null ? other$unitPhone != null : !this$unitPhone.equals(other$unitPhone)) return false;
        final Object this$websiteAddress = this.getWebsiteAddress();
        final Object other$websiteAddress = other.getWebsiteAddress();
        if (this$websiteAddress == null ? other$websiteAddress != null : !this$websiteAddress.equals(other$websiteAddress))
            return false;
        final Object this$companyStatus = this.getCompanyStatus();
        final Object other$companyStatus = other.getCompanyStatus();
        if (this$companyStatus == null ? other$companyStatus != null : !this$companyStatus.equals(other$companyStatus))
            return false;
        final Object this$registerAddress = this.getRegisterAddress();
        final Object other$registerAddress = other.getRegisterAddress();
        if (this$registerAddress == null ? other$registerAddress != null : !this$registerAddress.equals(other$registerAddress))
            return false;
        final Object this$businessAddress = this.getBusinessAddress();
        final Object other$businessAddress = other.getBusinessAddress();
        if (this$businessAddress == null ? other$businessAddress != null : !this$businessAddress.equals(other$businessAddress))
            return false;
        // authenticationStatus takes part in equality, so the same company before and after moving
        // from code 1 (under review) to 2 (approved) compares unequal.
        final Object this$authenticationStatus = this.getAuthenticationStatus();
        final Object other$authenticationStatus = other.getAuthenticationStatus();
        if (this$authenticationStatus == null ? other$authenticationStatus != null : !this$authenticationStatus.equals(other$authenticationStatus))
            return false;
        final Object this$industryType = this.getIndustryType();
        final Object other$industryType = other.getIndustryType();
        if (this$industryType == null ? other$industryType != null : !this$industryType.equals(other$industryType))
            return false;
        final Object this$staffCount = this.getStaffCount();
        final Object other$staffCount = other.getStaffCount();
        if (this$staffCount == null ? other$staffCount != null : !this$staffCount.equals(other$staffCount))
            return false;
        final Object this$busYears = this.getBusYears();
        final Object other$busYears = other.getBusYears();
        if (this$busYears == null ? other$busYears != null : !this$busYears.equals(other$busYears)) return false;
        final Object this$busRange = this.getBusRange();
        final Object other$busRange = other.getBusRange();
        if (this$busRange == null ? other$busRange != null : !this$busRange.equals(other$busRange)) return false;
        // authenticationNo is the last field; a field added to the class needs a matching block
        // here and a matching line in hashCode, otherwise instances that differ only in that field
        // would compare equal.
        final Object this$authenticationNo = this.getAuthenticationNo();
        final Object other$authenticationNo = other.getAuthenticationNo();
        if (this$authenticationNo == null ? other$authenticationNo != null : !this$authenticationNo.equals(other$authenticationNo))
            return false;
        // Reached only when the superclass and every field agreed.
        return true;
    }

    /**
     * Hook that equals calls on the other object; returning true for any SysCompany, subclasses
     * included, lets a plain instance equal a subclass instance unless that subclass narrows this
     * check.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SysCompany;
    }

    /**
     * Combines the superclass hash with each field in the same order that equals compares them, so
     * equal objects always get equal hashes; because every field is mutable, changing one after
     * the object is placed in a HashSet or used as a HashMap key leaves it under its old hash,
     * where lookups miss it.
     */
    @Override
    public int hashCode() {
        // The odd multiplier spreads each field's contribution; int arithmetic wraps on overflow,
        // which does no harm to a hash.
        final int PRIME = 59;
        // Starting from the base hash makes the superclass fields count, matching the super.equals
        // call in equals.
        int result = super.hashCode();
        final Object $id = this.getId();
        // A null field adds 43 instead of a hash: with a base hash of 7 and a null id the result
        // is 7*59+43 = 456, while id 5L gives 7*59+5 = 418, since Long.hashCode(5) is 5.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $companyNum = this.getCompanyNum();
        // Each step multiplies the running value by 59 before adding, so the position of a field
        // matters: swapping the values of companyNum and companyLogo usually changes the hash.
        result = result * PRIME + ($companyNum == null ? 43 : $companyNum.hashCode());
        final Object $companyLogo = this.getCompanyLogo();
        result = result * PRIME + ($companyLogo == null ? 43 : $companyLogo.hashCode());
        final Object $companyName = this.getCompanyName();
        result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
        final Object $companyType = this.getCompanyType();
        // Integer.hashCode is the value itself, so a companyType of 5 adds exactly 5 at this step.
        result = result * PRIME + ($companyType == null ? 43 : $companyType.hashCode());
        final Object $businessLicense = this.getBusinessLicense();
        result = result * PRIME + ($businessLicense == null ? 43 : $businessLicense.hashCode());
        final Object $businessLicensePhotos = this.getBusinessLicensePhotos();
        result = result * PRIME + ($businessLicensePhotos == null ? 43 : $businessLicensePhotos.hashCode());
        final Object $legalPerson = this.getLegalPerson();
        result = result * PRIME + ($legalPerson == null ? 43 : $legalPerson.hashCode());
        final Object $idCard = this.getIdCard();
        result = result * PRIME + ($idCard == null ? 43 : $idCard.hashCode());
        final Object $phoneNumber = this.getPhoneNumber();
        result = result * PRIME + ($phoneNumber == null ? 43 : $phoneNumber.hashCode());
        final Object $idCardPhotos = this.getIdCardPhotos();
        result = result * PRIME + ($idCardPhotos == null ? 43 : $idCardPhotos.hashCode());
        final Object $registerCapital = this.getRegisterCapital();
        result = result * PRIME + ($registerCapital == null ? 43 : $registerCapital.hashCode());
        final Object $registerProvince = this.getRegisterProvince();
        result = result * PRIME + ($registerProvince == null ? 43 : $registerProvince.hashCode());
        final Object $registerCity = this.getRegisterCity();
        result = result * PRIME + ($registerCity == null ? 43 : $registerCity.hashCode());
        final Object $registerCounty = this.getRegisterCounty();
        result = result * PRIME + ($registerCounty == null ? 43 : $registerCounty.hashCode());
        final Object $businessProvince = this.getBusinessProvince();
        result = result * PRIME + ($businessProvince == null ? 43 : $businessProvince.hashCode());
        final Object $businessCity = this.getBusinessCity();
        result = result * PRIME + ($businessCity == null ? 43 : $businessCity.hashCode());
        final Object $businessCounty = this.getBusinessCounty();
        result = result * PRIME + ($businessCounty == null ? 43 : $businessCounty.hashCode());
        final Object $contact = this.getContact();
        result = result * PRIME + ($contact == null ? 43 : $contact.hashCode());
        final Object $contactMobile = this.getContactMobile();
        result = result * PRIME + ($contactMobile == null ? 43 : $contactMobile.hashCode());
        final Object $unitPhone = this.getUnitPhone();
        result = result * PRIME + ($unitPhone == null ? 43 : $unitPhone.hashCode());
        final Object $websiteAddress = this.getWebsiteAddress();
        result = result * PRIME + ($websiteAddress == null ? 43 : $websiteAddress.hashCode());
        // A companyStatus of 1 adds 1 and a status of 0 adds 0, while null adds 43, so an unset
        // status hashes apart from code 0.
        final Object $companyStatus = this.getCompanyStatus();
        result = result * PRIME + ($companyStatus == null ? 43 : $companyStatus.hashCode());
        final Object $registerAddress = this.getRegisterAddress();
        result = result * PRIME + ($registerAddress == null ? 43 : $registerAddress.hashCode());
        final Object $businessAddress = this.getBusinessAddress();
        result = result * PRIME + ($businessAddress == null ? 43 : $businessAddress.hashCode());
        final Object $authenticationStatus = this.getAuthenticationStatus();
        result = result * PRIME + ($authenticationStatus == null ? 43 : $authenticationStatus.hashCode());
        final Object $industryType = this.getIndustryType();
        result = result * PRIME + ($industryType == null ? 43 : $industryType.hashCode());
        final Object $staffCount = this.getStaffCount();
        result = result * PRIME + ($staffCount == null ? 43 : $staffCount.hashCode());
        final Object $busYears = this.getBusYears();
        result = result * PRIME + ($busYears == null ? 43 : $busYears.hashCode());
        final Object $busRange = this.getBusRange();
        result = result * PRIME + ($busRange == null ? 43 : $busRange.hashCode());
        // This is the last field folded in; keep this list aligned with the field blocks in
        // equals.
        final Object $authenticationNo = this.getAuthenticationNo();
        result = result * PRIME + ($authenticationNo == null ? 43 : $authenticationNo.hashCode());
        // Returned as is; after overflow the value can be negative, which hash tables accept.
        return result;
    }

}
