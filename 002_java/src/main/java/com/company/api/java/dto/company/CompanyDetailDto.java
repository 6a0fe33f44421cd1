/*
 * Request body carrying companyId for the company certification detail query.
 */
package com.company.api.java.dto.company;

import java.io.Serializable;

import lombok.Data;

/**
 * 企业认证详情查询参数
 */
@Data
public class CompanyDetailDto implements Serializable {

    private static final long serialVersionUID = -942893545451301061L;

    /**
     * 企业id
     */
    private Long companyId;
}
