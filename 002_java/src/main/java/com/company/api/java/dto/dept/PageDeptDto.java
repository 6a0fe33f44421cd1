/*
 * Filter for the paged department query, by name and by Integer status code. The page number and
 * size are not fields of this class.
 */
package com.company.api.java.dto.dept;

import java.io.Serializable;

import lombok.Data;

/**
 * 部门分页查询条件
 */
@Data
public class PageDeptDto implements Serializable {

    private static final long serialVersionUID = 3250623721810449887L;

    /**
     * 部门名称
     */
    private String deptName;

    /**
     * 部门状态
     */
    private Integer status;
}
