/*
 * Holds the filters for listing menus: the user whose menus are wanted, a menu name, and the
 * visible flag of SysMenu.
 */
package com.company.certification.dto.menu;

import lombok.Data;

import java.io.Serializable;

/**
 * 菜单 查询条件
 */
@Data
public class MenuDto implements Serializable {

    private static final long serialVersionUID = 1615807635475520458L;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 菜单名称
     */
    private String menuName;

    /**
     * 菜单状态
     */
    private Integer visible;
}
