/*
 * Serializable pairing of a department id and name with its user rows, each a DeptUserInfoVo;
 * Lombok generates accessors, constructors and a builder.
 */
package com.company.certification.vo.user;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * 组织架构选择用户
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SelectDeptUserVo implements Serializable {

    private static final long serialVersionUID = -6492012633674667601L;
    /**
     * 部门id
     */
    private Long deptId;
    /**
     * 部门名称
     */
    private String deptName;

    /**
     * Stays null unless set through the builder, the all-args constructor or the setter.
     */
    private List<DeptUserInfoVo> deptUserInfoVos;
}
