/*
 * Checks that each validation refusal of the user, account, department, post and role services
 * reaches the caller with its exact message. Preconditions are arranged directly through jdbc and
 * the support helpers, so each conflict exists before the call. assertRefused takes the path, the
 * body and the expected message.
 */
package com.company.certification.user;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The refusals the user, account, department, post and role services check for, each with its message.
 */
class UserAreaRefusalTest extends UserAreaTestSupport {

    @Test
    void refusalsReachTheCallerWithTheirMessage() {
        String stem = unique("no");

        // users and accounts
        createUser(stem, "pw");
        // Gives the existing user a phone number and an email so the next saves can collide on
        // each one separately.
        jdbc.update("UPDATE sys_user SET phoneNumber = ?, email = ? WHERE userName = ?", stem + "-tel", stem + "@x.cn", stem);
        assertRefused("/sysUser/saveUserInfo", body("userName", stem, "password", "pw", "postIds", "1", "roleIds", "1"),
                "新增用户'" + stem + "'失败，登录账号已存在");
        assertRefused("/sysUser/saveUserInfo", body("userName", stem + "b", "phoneNumber", stem + "-tel", "password", "pw"),
                "新增用户'" + stem + "b'失败，手机号码已存在");
        assertRefused("/sysUser/saveUserInfo", body("userName", stem + "b", "email", stem + "@x.cn", "password", "pw"),
                "新增用户'" + stem + "b'失败，邮箱账号已存在");
        // Even after the user is marked deleted = 1, saveAccount still refuses the name, so the
        // name check counts deleted rows.
        jdbc.update("UPDATE sys_user SET deleted = 1 WHERE userName = ?", stem);
        assertRefused("/sysUser/saveAccount", body("userName", stem, "password", "pw", "roleIds", "1"),
                "新增用户'" + stem + "'失败，登录账号已存在");
        // Refuses deleting the super administrator's account, with a message that speaks of the
        // role.
        assertRefused("/sysUser/deleteAccount", body("userId", adminId()), "不允许删除超级管理员角色！");

        // departments
        Long parent = dept(stem + "-parent", 0L, 0);
        dept(stem + "-child", parent, 0);
        // A second department with a name already used under the same parent is refused.
        assertRefused("/sysDept/saveOrUpdateDept", body("deptName", stem + "-child", "parentId", parent, "status", 0),
                "新增部门'" + stem + "-child'失败，部门名称已存在！");
        Long stopped = dept(stem + "-stopped", 0L, 1);
        // A stopped parent (status 1) accepts no new children.
        assertRefused("/sysDept/saveDeptInfo", body("deptName", stem + "-under", "parentId", stopped, "status", 0),
                "部门停用，不允许新增！");
        assertRefused("/sysDept/deleteDept", body("deptId", parent), "存在下级部门,不允许删除！");
        Long staffed = dept(stem + "-staffed", 0L, 0);
        // The staffed id is the second entry of the user's comma list "1,id", and deletion is
        // still refused, so the check finds an id inside the list.
        jdbc.update("INSERT INTO sys_user (userName, deptIds) VALUES (?, ?)", stem + "-staff", "1," + staffed);
        assertRefused("/sysDept/deleteDept", body("deptId", staffed), "部门存在用户,不允许删除！");

        // posts
        postRow(stem + "-post");
        assertRefused("/sysPost/saveOrUpdatePost", body("postName", stem + "-post"), "新增岗位'" + stem + "-post'失败，岗位名称已存在");
        // The new name equals the code postRow gave the first post, and the refusal is the code
        // one.
        assertRefused("/sysPost/saveOrUpdatePost", body("postName", stem + "-post-code", "postCode", stem + "-other"),
                "新增岗位'" + stem + "-post-code'失败，岗位编码已存在");
        Long otherPost = postRow(stem + "-post2");
        assertRefused("/sysPost/saveOrUpdatePost", body("postId", otherPost, "postName", stem + "-post"), "修改岗位'" + stem + "-post'失败，岗位名称已存在");

        // roles
        Long roleId = role(stem + "-role");
        assertRefused("/sysRole/saveRole", body("roleName", stem + "-role", "roleKey", stem + "-x"),
                "新增角色'" + stem + "-role'失败，角色名称已存在！");
        // The role helper gave the first role the key stem-role-key, so reusing it is refused as a
        // duplicate key.
        assertRefused("/sysRole/saveRole", body("roleName", stem + "-other", "roleKey", stem + "-role-key"),
                "新增角色'" + stem + "-other'失败，角色权限已存在");
        // Role 1 must be the admin role for the next two refusals to apply.
        assertEquals("admin", jdbc.queryForObject("SELECT roleKey FROM sys_role WHERE id = 1", String.class), "the super admin role ships as role 1");
        assertRefused("/sysRole/deleteRole", body("roleId", 1), "不允许操作超级管理员角色！");
        assertRefused("/sysRole/updateRole", body("roleId", 1, "roleName", stem + "-admin"), "不允许操作超级管理员角色");
        Long holder = createUser(stem + "-holder", "pw");
        jdbc.update("INSERT INTO sys_user_role (userId, roleId) VALUES (?, ?)", holder, roleId);
        // The role is assigned to a user, so deleting it is refused with a message that begins
        // with the role name.
        assertRefused("/sysRole/deleteRole", body("roleId", roleId), stem + "-role已分配,不能删除");
    }
}
