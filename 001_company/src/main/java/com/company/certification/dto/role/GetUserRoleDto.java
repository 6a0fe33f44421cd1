/*
 * Links a user id to a role id together with the role name, giving one entry of a user's roles.
 */
package com.company.certification.dto.role;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户角色 dto
 */
@Data
public class GetUserRoleDto implements Serializable {

    private static final long serialVersionUID = -3780374274939172475L;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 角色ID
     */
    private Long roleId;

    /**
     * 角色名称
     */
    private String roleName;
}
