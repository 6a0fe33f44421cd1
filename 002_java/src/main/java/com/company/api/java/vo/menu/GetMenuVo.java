/*
 * Detail of one menu. It has UpdateMenuDto's fields in the same order, so a fetched menu can be
 * copied into an update request. menuType is a String and visible is an Integer code.
 */
package com.company.api.java.vo.menu;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 菜单详情Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GetMenuVo implements Serializable {

    /**
     * Changing this value makes Java deserialization reject menus serialized with the old one.
     */
    private static final long serialVersionUID = 1272779495953875503L;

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
