/*
 * Request body carrying the id of the superior institution to query by.
 */
package com.company.api.java.dto.company;

import java.io.Serializable;

import lombok.Data;

/**
 * 按上级机构查询参数
 */
@Data
public class FirstMechanismDto implements Serializable {

    private static final long serialVersionUID = -8238520217280490131L;

    /**
     * 机构(企业)id
     */
    private Long id;
}
