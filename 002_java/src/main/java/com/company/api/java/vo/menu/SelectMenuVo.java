/*
 * Describes a menu option for a dropdown: id, parent id, name and component path, with
 * childMenuList nesting lower-level options into a tree. Lombok supplies accessors, both
 * constructors and a builder.
 */
package com.company.api.java.vo.menu;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * 下拉框 菜单Vo
 **/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SelectMenuVo implements Serializable {

    /**
     * Fixed serialization id; childMenuList is null unless set, since the builder gives it no
     * default.
     */
    private static final long serialVersionUID = -5258149932539176151L;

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
     * 组件路径
     */
    private String component;

    /**
     * 下级菜单
     */
    private List<SelectMenuVo> childMenuList;
}
