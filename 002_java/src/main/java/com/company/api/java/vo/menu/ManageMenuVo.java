/*
 * One node of the menu management tree. childMenuList nests ManageMenuVo inside ManageMenuVo, so a
 * tree of any depth is one object, and each node also keeps its parentId and level. Unlike
 * GetMenuVo, it has no orderNum or path but adds createdTime. Lombok's equals, hashCode and
 * toString walk the whole subtree.
 */
package com.company.api.java.vo.menu;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 菜单管理列表Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ManageMenuVo implements Serializable {

    private static final long serialVersionUID = -4615743408210888944L;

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
     * 层级
     */
    private Integer level;

    /**
     * 组件路径
     */
    private String component;

    /**
     * 菜单状态
     */
    private Integer visible;

    /**
     * 创建时间
     */
    private Long createdTime;

    /**
     * 子菜单列表
     */
    private List<ManageMenuVo> childMenuList;
}
