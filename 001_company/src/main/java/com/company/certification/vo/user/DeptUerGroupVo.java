/*
 * Serializable department summary with head count, task total and a completion rate held as text,
 * plus a nested list of per-user entries; Lombok generates accessors, constructors and a builder.
 */
package com.company.certification.vo.user;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * 根据部门和子部门查询用户完成情况分组列表
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DeptUerGroupVo implements Serializable {

    private static final long serialVersionUID = 747226308781280533L;
    /**
     * 部门id
     */
    private Long deptId;
    /**
     * 部门名称
     */
    private String deptName;
    /**
     * 人数
     */
    private Integer peopleCount;

    /**
     * 当前部门总任务数
     */
    private Integer userTaskCount;
    /**
     * 完成度
     */
    private String completeRate;

    /**
     * Stays null when the builder or the no-arg constructor does not set it.
     */
    private List<DeptUserInfoVo> deptUserInfoVos;
}
