/*
 * Replaces a role's menu permissions, carrying the menu ids as one comma-separated string such as
 * "1,5,9".
 */
package com.company.certification.dto.menu;

import lombok.Data;

import java.io.Serializable;

/**
 * 修改角色权限 dto
 */
@Data
public class ChoiceMenuDto implements Serializable {

    private static final long serialVersionUID = 5746434740620107461L;

    /**
     * 角色ID
     */
    private Long roleId;

    /**
     * 菜单ID，多个以逗号分隔
     */
    private String menuIds;
}
