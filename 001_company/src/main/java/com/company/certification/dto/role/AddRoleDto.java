/*
 * Carries the data to create or edit a role. A null roleId means create; otherwise the role with
 * that id is edited.
 */
package com.company.certification.dto.role;

import lombok.Data;

import java.io.Serializable;

/**
 * 新增/修改角色 dto
 */
@Data
public class AddRoleDto implements Serializable {

    private static final long serialVersionUID = -9086257529430942812L;

    /**
     * 角色ID（为空时新增）
     */
    private Long roleId;

    /**
     * 角色名称
     */
    private String roleName;

    /**
     * 角色状态
     */
    private Integer status;
}
