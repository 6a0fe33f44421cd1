/*
 * Request body for creating a role with its sort order, status, remark and menus. It has no role
 * id field. The menus arrive as one comma-separated id string, for example "1,2,5", not as a list.
 */
package com.company.api.java.dto.role;

import java.io.Serializable;

import lombok.Data;

/**
 * 新增角色参数
 */
@Data
public class SaveRoleDto implements Serializable {

    private static final long serialVersionUID = -8060303214142898949L;

    /**
     * 角色名称
     */
    private String roleName;

    /**
     * 角色权限字符
     */
    private String roleKey;

    /**
     * 角色排序
     */
    private Integer roleSort;

    /**
     * 角色状态
     */
    private Integer status;

    /**
     * 备注
     */
    private String remark;

    /**
     * 菜单id, 逗号分隔
     */
    private String menuIds;
}
