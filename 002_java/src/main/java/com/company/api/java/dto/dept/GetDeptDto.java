/*
 * Serializable request body holding the one department id whose detail is looked up.
 */
package com.company.api.java.dto.dept;

import java.io.Serializable;

import lombok.Data;

/**
 * 部门详情查询参数
 */
@Data
public class GetDeptDto implements Serializable {

    private static final long serialVersionUID = 4657572442290331988L;

    /**
     * 部门id
     */
    private Long deptId;
}
