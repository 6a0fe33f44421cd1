/*
 * Links one role id to one menu id, giving a single entry of a role's permissions.
 */
package com.company.certification.dto.role;

import lombok.Data;

import java.io.Serializable;

/**
 * 角色菜单 dto
 */
@Data
public class GetRoleMenuDto implements Serializable {

    private static final long serialVersionUID = 506574799991670833L;

    /**
     * 角色ID
     */
    private Long roleId;

    /**
     * 菜单ID
     */
    private Long menuId;
}
