package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.company.api.java.vo.menu.ListMenuVo;
import com.company.api.java.vo.menu.ManageMenuVo;
import com.company.api.java.vo.menu.SelectMenuVo;
import com.company.certification.dto.menu.MenuDto;
import com.company.certification.entity.SysMenu;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 菜单权限信息 Mapper 接口
 */
public interface SysMenuMapper extends BaseMapper<SysMenu> {


    /**
     * 根据用户ID查询权限
     *
     * @param userId 用户ID
     * @return 权限列表
     */
    List<String> selectMenuPermsByUserId(Long userId);

    /**
     * 根据用户ID查询菜单
     *
     * @param userId 用户ID
     * @return 菜单列表
     */
    List<SysMenu> selectMenuTreeAll(Long userId);

    /**
     * 根据用户ID查询菜单
     *
     * @param userId 用户ID
     * @return 菜单列表
     */
    List<SysMenu> selectMenuTreeByUserId(Long userId);

    /**
     * 获取左侧导航菜单
     */
    List<ListMenuVo> getListMenu(Long userId);

    /**
     * Takes no arguments, so any filtering is fixed inside the mapped statement.
     */
    List<SelectMenuVo> getSelectMenu();

    SysMenu checkMenuNameUnique(@Param("menuName") String menuName,@Param("parentId") Long parentId);

    /**
     * MenuDto is the only argument, so the statement refers to its properties directly.
     */
    List<ManageMenuVo> selectMenuListByUserId(MenuDto menu);

    /**
     * 查询菜单信息
     *
     * @param menu 菜单查询条件
     * @return 菜单列表
     */
    List<ManageMenuVo> selectMenuList(MenuDto menu);

    /**
     * 查询菜单下的子菜单数量
     *
     * @param menuId 菜单ID
     * @return 子菜单数量
     */
    int hasChildByMenuId(Long menuId);

}
