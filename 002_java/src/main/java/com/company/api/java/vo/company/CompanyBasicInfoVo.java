/*
 * Holds a company's basic profile as a serializable value object with no logic of its own:
 * industry, staff, business years and scope, the legal representative's and administrator's
 * identity and phone details, and photo lists held as `Node` entries. Numeric fields are boxed
 * `Integer`, so any of them may be null.
 */
package com.company.api.java.vo.company;

import com.company.api.java.vo.Node;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CompanyBasicInfoVo implements Serializable {

    /**
     * Fixed so that stored serialized instances still deserialize after fields are added; changing
     * it makes them fail with `InvalidClassException`.
     */
    private static final long serialVersionUID = 5211199984694459707L;

    /**
     * 行业类型
     */
    private Integer industryType;

    /**
     * 员工人数
     */
    private Integer staffCount;

    /**
     * 经营年限
     */
    private Integer busYears;

    /**
     * 经营范围
     */
    private String busRange;

    /**
     * 营业执照照片
     */
    private List<Node> businessLicensePhotos;

    /**
     * 法定代表人
     */
    private String legalPerson;

    /**
     * 身份证号码
     */
    private String idCard;

    /**
     * 手机号码
     */
    private String phoneNumber;

    /**
     * 身份证照片
     */
    private List<Node> idCardPhotos;

    /**
     * 是否是法人
     */
    private Integer boolLegal;

    /**
     * 授权书照片
     */
    private List<Node> grantBook;

    /**
     * 管理员身份证照片
     */
    private List<Node> managerIdCardPhotos;

    /**
     * 管理员昵称
     */
    private String nickName;

    /**
     * 管理员身份证
     */
    private String managerIdCard;

    /**
     * 管理员手机号
     */
    private String managerPhoneNumber;
}
