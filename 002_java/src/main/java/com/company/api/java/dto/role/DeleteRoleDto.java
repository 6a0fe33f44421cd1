/*
 * Serializable request body holding the one role id to delete. Lombok @Data generates the
 * accessors.
 */
package com.company.api.java.dto.role;

import java.io.Serializable;

import lombok.Data;

/**
 * 删除角色参数
 */
@Data
public class DeleteRoleDto implements Serializable {

    private static final long serialVersionUID = 7115026434772949579L;

    /**
     * 角色ID
     */
    private Long roleId;
}
