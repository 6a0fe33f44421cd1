/*
 * Filter for the menu management list, by menu name and by the Integer visible status code.
 */
package com.company.api.java.dto.menu;

import java.io.Serializable;

import lombok.Data;

/**
 * 菜单管理列表查询条件
 */
@Data
public class ManageMenuDto implements Serializable {

    private static final long serialVersionUID = 2687811438422813680L;

    /**
     * 菜单名称
     */
    private String menuName;

    /**
     * 菜单状态
     */
    private Integer visible;
}
