/*
 * One department dropdown option holding an id and a name; Lombok adds accessors, a builder and
 * both constructors, so it can be built or deserialized.
 */
package com.company.certification.vo.dept;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 下拉框 部门Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SelectDeptVo implements Serializable {

    private static final long serialVersionUID = -1963226500945322844L;

    /**
     * 部门ID
     */
    private Long deptId;

    /**
     * 部门名称
     */
    private String deptName;
}
