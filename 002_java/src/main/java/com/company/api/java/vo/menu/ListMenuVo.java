/*
 * Serializable menu-list result; Lombok generates its builder, accessors and constructors, and
 * entries can nest into a tree.
 */
package com.company.api.java.vo.menu;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 菜单列表-返回对象.
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ListMenuVo implements Serializable {
    private static final long serialVersionUID = -5972892010488929240L;
    private Long menuId;

    private Long parentId;

    private String menuName;

    private String menuType;

    private String icon;

    private String perms;

    private Integer level;

    private String component;

    private Integer visible;

    private Long createdTime;

    /**
     * Holds objects of this same type, so the structure can recurse to any depth, and Lombok's
     * generated equals, hashCode and toString walk this list too.
     */
    private List<ListMenuVo> childMenuList;

}
