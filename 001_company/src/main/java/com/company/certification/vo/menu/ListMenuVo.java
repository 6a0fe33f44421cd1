/*
 * Describes a menu node for a list view and nests its children in childMenuList, so one instance
 * can hold a whole menu tree of any depth. Lombok generates accessors, equals, hashCode, toString,
 * both constructors and a builder.
 */
package com.company.certification.vo.menu;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * 菜单列表 Vo
 **/
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ListMenuVo implements Serializable {

    /**
     * Fixed serialization id. Built through the builder without a child list, childMenuList stays
     * null rather than empty, so code walking the tree must check it.
     */
    private static final long serialVersionUID = -5972892010488929240L;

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
    private List<ListMenuVo> childMenuList;
}
