/*
 * Filter for the paged post query, by post code, post name and Integer status code. The page
 * number and size are not fields of this class.
 */
package com.company.api.java.dto.post;

import java.io.Serializable;

import lombok.Data;

/**
 * 岗位分页查询条件
 */
@Data
public class PagePostDto implements Serializable {

    private static final long serialVersionUID = -1748076071383331040L;

    /**
     * 岗位编码
     */
    private String postCode;

    /**
     * 岗位名称
     */
    private String postName;

    /**
     * 岗位状态
     */
    private Integer status;
}
