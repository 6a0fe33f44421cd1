/*
 * Tests whether a role id or an account name belongs to the super administrator by comparing it
 * against fixed constants.
 */
package com.company.certification.common.utils;

import com.company.certification.constant.SystemConstant;

/**
 * 用户工具
 */
public class UserUtils {

    /**
     * 超级管理员账号
     */
    public static final String ADMIN_USER_NAME = "admin";

    /**
     * 是否为超级管理员角色
     */
    public static boolean isAdminByRoleId(Long roleId) {
        return SystemConstant.ADMIN.equals(roleId);
    }

    /**
     * 是否为超级管理员账号
     */
    public static boolean isAdminByUserName(String userName) {
        // The comparison is case-sensitive, and a null name gives false.
        return ADMIN_USER_NAME.equals(userName);
    }
}
