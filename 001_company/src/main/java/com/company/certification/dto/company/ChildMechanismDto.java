/*
 * Carries one node of the company hierarchy: its relation id, the company it stands for, and its
 * parent's relation id, as in sys_company_attach.
 */
package com.company.certification.dto.company;

import lombok.Data;

import java.io.Serializable;

/**
 * 下级机构 dto
 */
@Data
public class ChildMechanismDto implements Serializable {

    private static final long serialVersionUID = 6685540949099299117L;

    /**
     * 机构关系ID
     */
    private Long id;

    /**
     * 机构(企业)ID
     */
    private Long companyId;

    /**
     * 上级机构关系ID
     */
    private Long parentId;
}
