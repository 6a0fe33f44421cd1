/*
 * Detail of one department. Its fields are exactly those of SaveDeptDto, so a fetched department
 * can be copied field by field into a SaveDeptDto. Status is an Integer code.
 */
package com.company.api.java.vo.dept;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 部门详情Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GetDeptVo implements Serializable {

    private static final long serialVersionUID = 6767006209289925640L;

    /**
     * 部门id
     */
    private Long deptId;

    /**
     * 上级部门id
     */
    private Long parentId;

    /**
     * 部门名称
     */
    private String deptName;

    /**
     * 部门状态
     */
    private Integer status;

    /**
     * 备注
     */
    private String remark;
}
