/*
 * Serializable request body carrying one company id. Lombok @Data generates its getters, setters,
 * equals, hashCode and toString.
 */
package com.company.api.java.dto.company;

import java.io.Serializable;

import lombok.Data;

/**
 * 设置主企业参数
 */
@Data
public class MainCompanyDto implements Serializable {

    private static final long serialVersionUID = 9132180776864276681L;

    /**
     * 设为主企业的企业id
     */
    private Long companyId;
}
