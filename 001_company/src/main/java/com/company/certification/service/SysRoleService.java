/*
 * Declares the role service contract on top of MyBatis-Plus IService for SysRole, so
 * implementations get generic CRUD plus role-specific operations. These are permission strings by
 * user id, a select list, a paged list, a single-role lookup, a node list of all roles, and add,
 * save, update and delete operations.
 */
package com.company.certification.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.company.api.java.dto.role.GetRoleDto;
import com.company.api.java.dto.role.PageRoleDto;
import com.company.api.java.dto.role.SaveRoleDto;
import com.company.api.java.dto.role.UpdateRoleDto;
import com.company.api.java.vo.Node;
import com.company.api.java.vo.role.GetRoleVo;
import com.company.api.java.vo.role.PageRoleVo;
import com.company.certification.dto.role.AddRoleDto;
import com.company.certification.dto.role.DeleteRoleDto;
import com.company.certification.entity.SysRole;
import com.company.certification.vo.role.SelectRoleVo;

import java.util.List;
import java.util.Set;

public interface SysRoleService extends IService<SysRole> {
    Set<String> selectRolePermissionByUserId(Long userId);

    List<SelectRoleVo> getSelectRole();

    IPage<PageRoleVo> getPageRole(Page<PageRoleDto> page, PageRoleDto pageRoleDto);

    void deleteRole(DeleteRoleDto deleteRoleDto);

    void addRole(AddRoleDto addRoleDto);

    void saveRole(SaveRoleDto saveRoleDto);

    /**
     * This overload takes a DeleteRoleDto from the api package, which is a different type from the
     * certification-package DeleteRoleDto of the other deleteRole, so the DTO type passed picks
     * the overload.
     */
    void deleteRole(com.company.api.java.dto.role.DeleteRoleDto deleteRoleDto);

    void updateRole(UpdateRoleDto updateRoleDto);

    GetRoleVo getRole(GetRoleDto getRoleDto);

    List<Node> getAllRole();
}
