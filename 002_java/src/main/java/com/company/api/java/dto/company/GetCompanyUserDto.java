/*
 * Request body carrying companyId of the company whose employees are listed.
 */
package com.company.api.java.dto.company;

import java.io.Serializable;

import lombok.Data;

/**
 * 企业员工查询参数
 */
@Data
public class GetCompanyUserDto implements Serializable {

    private static final long serialVersionUID = -1835444568103301792L;

    /**
     * 企业id
     */
    private Long companyId;
}
