/*
 * Writes and reads the links between users and roles. saveAccountRole turns a comma-separated
 * role-id string into link rows. getUserRoleNames and getUserRoleIds both call the mapper's
 * getUserRoles and join either names or ids with commas.
 */
package com.company.certification.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.certification.dto.role.GetUserRoleDto;
import com.company.certification.entity.SysUserRole;
import com.company.certification.mapper.SysUserRoleMapper;
import com.company.certification.service.SysUserRoleService;
import com.company.util.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SysUserRoleServiceImpl extends ServiceImpl<SysUserRoleMapper, SysUserRole> implements SysUserRoleService {

    @Resource
    private SysUserRoleMapper sysUserRoleMapper;

    /**
     * roleIds is comma-separated, such as "1,4", which gives two rows for the user. Existing rows
     * are not removed, and each row is saved separately. A null or empty roleIds saves no row.
     */
    @Override
    public void saveAccountRole(Long userId, String roleIds) {
        // Arrays.asList gives a fixed-size list; it is only read here.
        List<String> roleIdList = StringUtils.isEmpty(roleIds) ? new ArrayList<>() : Arrays.asList(roleIds.split(","));
        roleIdList.stream().forEach(
                s -> {
                    SysUserRole sysUserRole = new SysUserRole();
                    sysUserRole.setUserId(userId);
                    // A non-numeric entry throws NumberFormatException.
                    sysUserRole.setRoleId(Long.parseLong(s));
                    this.save(sysUserRole);
                }
        );
    }

    @Override
    public String getUserRoleNames(Long userId) {
        List<GetUserRoleDto> getUserRoleDtos = sysUserRoleMapper.getUserRoles(userId);
        // When the user has no roles, null is returned instead of an empty string.
        if(!CollectionUtils.isEmpty(getUserRoleDtos)){
            List<String> roleNames = getUserRoleDtos.stream().map(
                    getUserRoleDto -> getUserRoleDto.getRoleName()
            ).collect(Collectors.toList());
            // Names appear in the order the mapper returns them, for example "admin,editor".
            return String.join(",",roleNames);
        }
        return null;
    }

    @Override
    public String getUserRoleIds(Long userId) {
        List<GetUserRoleDto> getUserRoleDtos = sysUserRoleMapper.getUserRoles(userId);
        // Same null-on-empty rule as getUserRoleNames.
        if(!CollectionUtils.isEmpty(getUserRoleDtos)){
            List<String> roleIds = getUserRoleDtos.stream().map(
                    getUserRoleDto -> getUserRoleDto.getRoleId().toString()
            ).collect(Collectors.toList());
            // Produces the same form saveAccountRole accepts: roles 1 and 4 give "1,4".
            return String.join(",",roleIds);
        }
        return null;
    }
}
