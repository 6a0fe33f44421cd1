/*
 * Serializable Lombok @Data body carrying the role ids to delete as one string.
 */
package com.company.certification.dto.role;

import lombok.Data;

import java.io.Serializable;

@Data
public class DeleteRoleDto implements Serializable {

    private static final long serialVersionUID = 8572758761747683031L;

    private String roleIds;
}
