/*
 * Maintains user-role links with inherited CRUD, removal by user id, a user's roles, and a usage
 * count per role.
 */
package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.company.certification.dto.role.GetUserRoleDto;
import com.company.certification.entity.SysUserRole;

import java.util.List;

/**
 * 系统用户和角色中间表 Mapper 接口
 */
public interface SysUserRoleMapper extends BaseMapper<SysUserRole> {

    /**
     * For a delete statement, the int result is the number of rows removed.
     */
    int deleteUserRoleByUserId(Long userId);

    List<GetUserRoleDto> getUserRoles(Long userId);

    /**
     * 通过角色ID查询角色使用数量
     *
     * @param roleId 角色ID
     * @return 结果
     */
    int countUserRoleByRoleId(Long roleId);
}
