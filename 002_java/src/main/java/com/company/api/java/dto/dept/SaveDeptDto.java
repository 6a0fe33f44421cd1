package com.company.api.java.dto.dept;

import java.io.Serializable;

import lombok.Data;

/**
 * 新增或修改部门参数; deptId empty means a new department
 */
@Data
public class SaveDeptDto implements Serializable {

    private static final long serialVersionUID = 4311267147713445251L;

    /**
     * 部门id, 为空时新增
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
