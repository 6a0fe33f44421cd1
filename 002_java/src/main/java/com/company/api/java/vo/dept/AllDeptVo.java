/*
 * One entry of the full department list, with only id and name. Lombok @Builder plus the no-arg
 * and all-args constructors allow both fluent and plain creation.
 */
package com.company.api.java.vo.dept;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 部门列表Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AllDeptVo implements Serializable {

    private static final long serialVersionUID = 2822852959485166338L;

    /**
     * 部门id
     */
    private Long deptId;

    /**
     * 部门名称
     */
    private String deptName;
}
