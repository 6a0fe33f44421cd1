/*
 * One row of the paged role query. It holds the role's fields without menuIds, plus statusStr as
 * the display name of the Integer status and createdTime as a Long.
 */
package com.company.api.java.vo.role;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页查询角色Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PageRoleVo implements Serializable {

    /**
     * Changing this value makes Java deserialization reject rows serialized with the old one.
     */
    private static final long serialVersionUID = -6006795742353745647L;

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
     * 角色状态名称
     */
    private String statusStr;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建时间
     */
    private Long createdTime;
}
