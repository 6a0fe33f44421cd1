/*
 * Request body for changing a menu: SaveMenuDto's fields plus menuId, which names the menu to
 * change. menuType is a String, while visible is an Integer code.
 */
package com.company.api.java.dto.menu;

import java.io.Serializable;

import lombok.Data;

/**
 * 修改菜单参数
 */
@Data
public class UpdateMenuDto implements Serializable {

    /**
     * Changing this value makes Java deserialization reject instances written with the old one.
     */
    private static final long serialVersionUID = 8762140814960091878L;

    /**
     * 菜单ID
     */
    private Long menuId;

    /**
     * 父级ID
     */
    private Long parentId;

    /**
     * 菜单名称
     */
    private String menuName;

    /**
     * 显示顺序
     */
    private Integer orderNum;

    /**
     * 路由地址
     */
    private String path;

    /**
     * 菜单类型
     */
    private String menuType;

    /**
     * 菜单图标
     */
    private String icon;

    /**
     * 权限标识
     */
    private String perms;

    /**
     * 组件路径
     */
    private String component;

    /**
     * 菜单状态
     */
    private Integer visible;
}
