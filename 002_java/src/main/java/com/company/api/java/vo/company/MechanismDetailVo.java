/*
 * Detail of one mechanism returned to the caller. Its fields match MechanismDto one for one, so a
 * detail can be copied field by field into a save request. The logo is a Node of code and value,
 * and both addresses are Integer area codes.
 */
package com.company.api.java.vo.company;

import com.company.api.java.vo.Node;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 机构详情Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MechanismDetailVo implements Serializable {

    /**
     * A fixed serialVersionUID. Changing it makes Java deserialization reject instances serialized
     * before the change.
     */
    private static final long serialVersionUID = -68158389617187719L;

    /**
     * 机构id
     */
    private Long id;

    /**
     * 上级机构id, 1级机构为0
     */
    private Long parentId;

    /**
     * 机构类型
     */
    private Integer type;

    /**
     * 机构名称
     */
    private String companyName;

    /**
     * 机构logo
     */
    private Node companyLogo;

    /**
     * 营业执照号码
     */
    private String businessLicense;

    /**
     * 注册地址 (区域编码)
     */
    private Integer registerAddress;

    /**
     * 经营地址 (区域编码)
     */
    private Integer businessAddress;

    /**
     * 联系人
     */
    private String contact;

    /**
     * 联系人手机号
     */
    private String contactMobile;

    /**
     * 机构状态
     */
    private Integer companyStatus;
}
