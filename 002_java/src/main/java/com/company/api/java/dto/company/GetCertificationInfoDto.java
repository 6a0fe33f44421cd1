/*
 * Request body carrying companyId for the company certification information query.
 */
package com.company.api.java.dto.company;

import java.io.Serializable;

import lombok.Data;

/**
 * 企业认证信息查询参数
 */
@Data
public class GetCertificationInfoDto implements Serializable {

    private static final long serialVersionUID = -971448582799125772L;

    /**
     * 企业id
     */
    private Long companyId;
}
