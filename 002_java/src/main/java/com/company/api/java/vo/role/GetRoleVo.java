/*
 * Detail of one role. Its fields match UpdateRoleDto, including menuIds as one comma-separated
 * string such as "1,2", so the role's menus can be sent back unchanged in an update.
 */
package com.company.api.java.vo.role;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 角色详情Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GetRoleVo implements Serializable {

    private static final long serialVersionUID = -4439224726394640824L;

    /**
     * 角色ID
     */
    private Long roleId;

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
