/*
 * Reads and writes roles: lookup by user, a batch write of SysUserRole links, a paged listing,
 * lookup by an id String, and uniqueness probes on name and key.
 */
package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.api.java.dto.role.PageRoleDto;
import com.company.api.java.vo.role.PageRoleVo;
import com.company.certification.entity.SysRole;
import com.company.certification.entity.SysUserRole;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 系统角色信息 Mapper 接口
 */
public interface SysRoleMapper extends BaseMapper<SysRole> {


    /**
     * 根据用户ID查询角色列表
     *
     * @param userId 用户ID
     * @return 角色列表
     */
    List<SysRole> selectRolePermissionByUserId(Long userId);


    /**
     * Writes SysUserRole links rather than SysRole rows. For a write statement, MyBatis returns
     * the affected-row count.
     */
    int batchUserRole(List<SysUserRole> userRoles);

    IPage<PageRoleVo> getPageRole(Page<PageRoleDto> page,@Param("param") PageRoleDto param);

    List<SysRole> getRoleByRoleIds(String ids);

    SysRole checkRoleNameUnique(String roleName);

    /**
     * Returns null when the statement finds no row.
     */
    SysRole checkRoleKeyUnique(String roleKey);

}
