/*
 * Serializable request body holding the one department id to delete. Lombok @Data generates the
 * accessors.
 */
package com.company.api.java.dto.dept;

import java.io.Serializable;

import lombok.Data;

/**
 * 删除部门参数
 */
@Data
public class DeleteDeptDto implements Serializable {

    private static final long serialVersionUID = -896597240860722728L;

    /**
     * 部门id
     */
    private Long deptId;
}
