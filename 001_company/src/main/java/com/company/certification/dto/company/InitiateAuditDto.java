/*
 * Serializable Lombok data holder carrying the company id and authentication number used to start
 * an audit.
 */
package com.company.certification.dto.company;

import lombok.Data;

import java.io.Serializable;

/**
 * 发起审核对象
 */
@Data
public class InitiateAuditDto implements Serializable {

    private static final long serialVersionUID = 6831834180487818421L;
    /**
     * 企业id
     */
    private Long companyId;
    /**
     * 认证号
     */
    private String authenticationNo;
}
