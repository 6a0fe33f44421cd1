/*
 * Filter for the paged role query, by role name, role permission key and Integer status code. The
 * page number and size are not fields here.
 */
package com.company.api.java.dto.role;

import java.io.Serializable;

import lombok.Data;

/**
 * 角色分页查询条件
 */
@Data
public class PageRoleDto implements Serializable {

    private static final long serialVersionUID = -3569162733938661444L;

    /**
     * 角色名称
     */
    private String roleName;

    /**
     * 角色权限字符
     */
    private String roleKey;

    /**
     * 角色状态
     */
    private Integer status;
}
