/*
 * Serializable request body holding the one role id whose detail is looked up.
 */
package com.company.api.java.dto.role;

import java.io.Serializable;

import lombok.Data;

/**
 * 角色详情查询参数
 */
@Data
public class GetRoleDto implements Serializable {

    private static final long serialVersionUID = -7446350532906569164L;

    /**
     * 角色ID
     */
    private Long roleId;
}
