/*
 * Serializable request body carrying one mechanism id for a detail lookup. Lombok @Data supplies
 * the accessors and equality.
 */
package com.company.api.java.dto.company;

import java.io.Serializable;

import lombok.Data;

/**
 * 机构详情查询参数
 */
@Data
public class MechanismDetailDto implements Serializable {

    private static final long serialVersionUID = -223617213392160291L;

    /**
     * 机构id
     */
    private Long id;
}
