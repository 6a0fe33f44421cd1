/*
 * Names the role whose permission menu tree is requested.
 */
package com.company.certification.dto.menu;

import lombok.Data;

import java.io.Serializable;

/**
 * 角色权限树 查询条件
 */
@Data
public class SelectMenuDto implements Serializable {

    private static final long serialVersionUID = -2432888163048356617L;

    /**
     * 角色ID
     */
    private Long roleId;
}
