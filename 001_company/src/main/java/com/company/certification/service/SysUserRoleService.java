/*
 * Adds to SysUserRole CRUD a save of a user's roles from one role-id string, plus reads of role
 * names or ids as strings.
 */
package com.company.certification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.company.certification.entity.SysUserRole;

public interface SysUserRoleService extends IService<SysUserRole> {
    void saveAccountRole(Long userId, String roleIds);

    String getUserRoleNames(Long userId);

    String getUserRoleIds(Long userId);
}
