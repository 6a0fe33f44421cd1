/*
 * Serializable request body holding the one menu id whose detail is looked up.
 */
package com.company.api.java.dto.menu;

import java.io.Serializable;

import lombok.Data;

/**
 * 菜单详情查询参数
 */
@Data
public class GetMenuDto implements Serializable {

    private static final long serialVersionUID = 3267842422907564828L;

    /**
     * 菜单ID
     */
    private Long menuId;
}
