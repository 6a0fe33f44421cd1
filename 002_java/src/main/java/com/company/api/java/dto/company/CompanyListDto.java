/*
 * Serializable Lombok data holder for company list query fields: name, registration place,
 * manager, creation time, authentication and general status.
 */
package com.company.api.java.dto.company;

import lombok.Data;

import java.io.Serializable;

@Data
public class CompanyListDto implements Serializable {
    private static final long serialVersionUID = -3403951758672845644L;

    /* 企业名称 */
    private String companyName;

    /* 企业注册地 */
    private Integer registerAddress;

    /* 企业管理者 */
    private String managerName;

    /* 企业管理者手机号 */
    private String managerNumber;

    /* 创建日期 */
    private Long createdTimeDown;

    /**
     * Second Long creation time value, sitting beside createdTimeDown under the creation date
     * comment.
     */
    private Long createdTimeUp;

    /* 认证状态 */
    private Integer authenticationStatus;

    /* 状态 */
    private Integer status;
}
