/*
 * Request body for creating a menu. It has no menuId, so the caller does not supply the new menu's
 * id. Its other fields are the same as UpdateMenuDto's.
 */
package com.company.api.java.dto.menu;

import java.io.Serializable;

import lombok.Data;

/**
 * 新增菜单参数
 */
@Data
public class SaveMenuDto implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable. Changing it makes Java
     * deserialization reject them.
     */
    private static final long serialVersionUID = -7941713587654605480L;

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
