package com.company.api.java.dto.company;

import com.company.api.java.vo.Node;

import java.io.Serializable;

import lombok.Data;

/**
 * 新增或修改机构参数; id empty means a new mechanism
 */
@Data
public class MechanismDto implements Serializable {

    private static final long serialVersionUID = 8098921663518998051L;

    /**
     * 机构id, 为空时新增
     */
    private Long id;

    /**
     * 上级机构id, 为空时为1级机构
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
