/*
 * Maps one row of sys_menu, one node of the permission tree. Directories (M), menus (C) and
 * buttons (F) share the table and are linked by parentId, with 0 at the top. path and component
 * locate a page, and perms holds the permission string. visible hides an entry from navigation,
 * while status disables it. children is kept out of the table by exist = false, so loaded or built
 * rows hold null there until a tree is assembled in memory. MenuDto filters on menuName and
 * visible, and GetRoleMenuDto pairs a menu id with a role id.
 */
package com.company.certification.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.company.util.entity.BaseEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * <p>
 * 菜单权限
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@TableName("sys_menu")
public class SysMenu extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 自增主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 父菜单id，0 为顶级
     */
    @TableField("parentId")
    private Long parentId;

    /**
     * 菜单名称
     */
    @TableField("menuName")
    private String menuName;

    /**
     * 显示顺序
     */
    @TableField("orderNum")
    private Integer orderNum;

    /**
     * 路由地址
     */
    @TableField("path")
    private String path;

    /**
     * 组件路径
     */
    @TableField("component")
    private String component;

    /**
     * 菜单类型 M：目录 C：菜单 F：按钮
     */
    @TableField("menuType")
    private String menuType;

    /**
     * 权限标识
     */
    @TableField("perms")
    private String perms;

    /**
     * 菜单图标
     */
    @TableField("icon")
    private String icon;

    /**
     * 菜单层级
     */
    @TableField("level")
    private Integer level;

    /**
     * 是否显示 0：显示 1：隐藏
     */
    @TableField("visible")
    private Integer visible;

    /**
     * 状态 0：正常 1：停用
     */
    @TableField("status")
    private Integer status;

    /**
     * 备注
     */
    @TableField("remark")
    private String remark;

    /**
     * 是否删除 0：否 1：是（软删除，updateById 置 1）
     */
    @TableField("deleted")
    private Integer deleted;

    /**
     * 创建人用户id
     */
    @TableField("createdUser")
    private Long createdUser;

    /**
     * 创建时间（毫秒时间戳，数据库默认当前时间）
     */
    @TableField("createdTime")
    private Long createdTime;

    /**
     * 子菜单（非表字段，组装菜单树用）
     */
    @TableField(exist = false)
    private List<SysMenu> children;
}
