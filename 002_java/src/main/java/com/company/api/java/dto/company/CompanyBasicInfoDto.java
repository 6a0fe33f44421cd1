/*
 * Serializable Lombok data holder for a company's basic details: industry, staff and business
 * years, license and identity photos, legal person and manager identity and phone data.
 */
package com.company.api.java.dto.company;

import com.company.api.java.vo.Node;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CompanyBasicInfoDto implements Serializable {
    private String smsCode;
    private String uuid;
    private Integer industryType;
    private Integer staffCount;
    private Integer busYears;
    private String busRange;
    /**
     * Lombok getters hand back this same list reference, so changes made through them reach the
     * stored list.
     */
    private List<Node> businessLicensePhotos;
    private String legalPerson;
    private String idCard;
    private String phoneNumber;
    private List<Node> idCardPhotos;
    private Integer boolLegal;
    private List<Node> grantBook;
    private List<Node> managerIdCardPhotos;
    private String nickName;
    private String managerIdCard;
    private String managerPhoneNumber;
}
