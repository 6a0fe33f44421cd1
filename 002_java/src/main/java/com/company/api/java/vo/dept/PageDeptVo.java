/*
 * One row of the paged department query. It holds the department's fields plus statusStr, the
 * display name of the Integer status, and createdTime held as a Long rather than a date type.
 */
package com.company.api.java.vo.dept;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页查询部门Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PageDeptVo implements Serializable {

    /**
     * Changing this serialVersionUID makes Java reject instances serialized with the old value.
     */
    private static final long serialVersionUID = 921734316616433747L;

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
     * 部门状态名称
     */
    private String statusStr;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建时间
     */
    private Long createdTime;
}
