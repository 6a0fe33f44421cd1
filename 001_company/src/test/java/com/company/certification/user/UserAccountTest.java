/*
 * Drives the back-office user endpoints, which run under a signed-in operator's token, and the
 * account endpoints, which are called without one. It checks what lands in the sys_user_post and
 * sys_user_role join tables and how users appear grouped by department and by initial. It covers
 * batch stopping, and it verifies password changes by signing in with the expected password.
 */
package com.company.certification.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Back-office users, and accounts.
 */
class UserAccountTest extends UserAreaTestSupport {

    @Test
    void usersAreSavedWithPostsAndRolesListedStoppedAndReset() {
        String admin = unique("operator");
        String token = signedInUser(admin);
        String stem = unique("u");
        Long deptId = dept(stem + "-dept", 0L, 0);
        Long post1 = postRow(stem + "-p1");
        Long post2 = postRow(stem + "-p2");
        Long roleId = role(stem + "-role");
        String userName = stem + "name";
        // Drops the stem's first character and prefixes 139 to make a phone number distinct per
        // run.
        String phone = "139" + stem.substring(1);

        // Comma-separated postIds and roleIds each become one join-table row per id.
        data("/sysUser/saveUserInfo", body("userName", userName, "nickName", "Zed" + stem, "password", "pw-9",
                "phoneNumber", phone, "email", stem + "@x.cn", "sex", 1, "deptIds", deptId.toString(),
                "postIds", post1 + "," + post2, "roleIds", roleId.toString(), "status", 0), token);
        Long userId = jdbc.queryForObject("SELECT id FROM sys_user WHERE userName = ? AND createdUser = (SELECT id FROM sys_user WHERE userName = ?)",
                Long.class, userName, admin);
        assertEquals(List.of(post1, post2), ids("SELECT postId FROM sys_user_post WHERE userId = ? ORDER BY postId", userId));
        assertEquals(List.of(roleId), ids("SELECT roleId FROM sys_user_role WHERE userId = ?", userId));

        // userName matches by part of the name, and deptId narrows the page to users of that
        // department.
        JSONArray page = records("/sysUser/getPageUser", token, "userName", stem, "deptId", deptId);
        assertEquals(1, page.size());
        JSONObject row = page.getJSONObject(0);
        assertEquals(userId, row.getLong("userId"));
        assertEquals(phone, row.getString("phoneNumber"));
        assertEquals(stem + "@x.cn", row.getString("email"));
        assertEquals(deptId.toString(), row.getString("deptIds"));

        // An update by "id" with only post2 rewrites the post rows instead of merging, leaving
        // just post2.
        data("/sysUser/saveUserInfo", body("id", userId, "nickName", "Zoe" + stem, "deptIds", deptId.toString(),
                "postIds", post2.toString(), "roleIds", roleId.toString(), "status", 0), token);
        assertEquals(List.of(post2), ids("SELECT postId FROM sys_user_post WHERE userId = ?", userId));
        // An empty postIds clears the posts, and omitting roleIds clears the roles as well, as the
        // next two assertions show.
        data("/sysUser/saveUserInfo", body("id", userId, "nickName", "Zoe" + stem, "deptIds", deptId.toString(),
                "postIds", "", "status", 0), token);
        assertEquals(List.of(), ids("SELECT postId FROM sys_user_post WHERE userId = ?", userId));
        assertEquals(List.of(), ids("SELECT roleId FROM sys_user_role WHERE userId = ?", userId));

        // getSelectDeptUser groups users under their department, with the members in
        // deptUserInfoVos.
        JSONArray byDept = (JSONArray) data("/sysUser/getSelectDeptUser", null, token);
        JSONObject group = (JSONObject) byDept.stream().filter(g -> deptId.equals(((JSONObject) g).getLong("deptId"))).findFirst().get();
        assertEquals(stem + "-dept", group.getString("deptName"));
        assertEquals(List.of("Zoe" + stem), column(group.getJSONArray("deptUserInfoVos"), "nickName"));
        // The nickName begins with Z, and the user is expected in the "Z" group while still
        // active.
        assertTrue(initialGroup("Z", token).contains(userId));

        data("/sysUser/setUserPassword", null, token);
        // After setUserPassword with no body and the operator's token, the created user signs in
        // with cq123456.
        assertNotNull(login(userName, "cq123456", 1));

        // stopUserBatch takes comma-separated ids and sets status 1.
        data("/sysUser/stopUserBatch", body("userIds", userId.toString()), token);
        assertEquals(List.of(userId), longs(records("/sysUser/getPageUser", token, "userName", stem, "status", 1), "userId"));
        // Once stopped, the user leaves the initial groups, so getUserList_bak lists only active
        // users.
        assertFalse(initialGroup("Z", token).contains(userId));
    }

    /**
     * Collects the user ids of the groups whose initial equals the given letter, and yields an
     * empty list when no group has it.
     */
    private List<Long> initialGroup(String initial, String token) {
        JSONArray groups = (JSONArray) data("/sysUser/getUserList_bak", null, token);
        return groups.stream().map(g -> (JSONObject) g).filter(g -> initial.equals(g.getString("initial")))
                .flatMap(g -> g.getJSONArray("userList").stream().map(u -> ((JSONObject) u).getLong("userId")))
                .collect(Collectors.toList());
    }

    @Test
    void accountsAreSavedListedReadResetAndDeleted() {
        String stem = unique("acc");
        Long dept1 = dept(stem + "-d1", 0L, 0);
        Long dept2 = dept(stem + "-d2", 0L, 0);
        Long role1 = role(stem + "-r1");
        Long role2 = role(stem + "-r2");
        String userName = stem + "name";

        // Account endpoints are called with a null token, and two comma-separated deptIds link the
        // account to both departments.
        post("/sysUser/saveAccount", body("userName", userName, "password", "pw-10", "nickName", stem + "-nick",
                "phoneNumber", "137" + stem.substring(3), "deptIds", dept1 + "," + dept2, "roleIds", role1.toString(),
                "status", 0, "remark", stem + "-remark"), null);
        JSONArray accounts = list("/sysUser/getPageAccount", null, "userName", stem, "status", 0);
        assertEquals(1, accounts.size());
        JSONObject account = accounts.getJSONObject(0);
        Long userId = account.getLong("userId");
        // deptNames joins the department names with a comma, in the order of deptIds.
        assertEquals(stem + "-d1," + stem + "-d2", account.getString("deptNames"));
        assertEquals("正常", account.getString("statusStr"));
        assertEquals(stem + "-remark", account.getString("remark"));

        JSONObject got = (JSONObject) post("/sysUser/getGetUser", body("userId", userId));
        assertEquals(role1.toString(), got.getString("roleIds"));
        assertEquals(dept1 + "," + dept2, got.getString("deptIds"));

        post("/sysUser/saveAccount", body("userId", userId, "userName", userName, "password", "pw-10b",
                "nickName", stem + "-renamed", "deptIds", dept2.toString(), "roleIds", role2.toString(), "status", 0), null);
        got = (JSONObject) post("/sysUser/getGetUser", body("userId", userId));
        assertEquals(role2.toString(), got.getString("roleIds"));
        assertEquals(stem + "-renamed", got.getString("nickName"));
        assertNotNull(login(userName, "pw-10b", 1));
        // Saving without a password keeps the previous one, so pw-10b still works.
        post("/sysUser/saveAccount", body("userId", userId, "userName", userName, "nickName", stem + "-renamed",
                "deptIds", dept2.toString(), "roleIds", role2.toString(), "status", 0), null);
        assertNotNull(login(userName, "pw-10b", 1));

        post("/sysUser/resetPassword", body("userId", userId, "password", "pw-10c"));
        assertNotNull(login(userName, "pw-10c", 1));

        JSONObject byId = (JSONObject) post("/sysUser/getUserInfoById", body("id", userId));
        assertEquals(userName, byId.getString("userName"));
        assertEquals(stem + "-renamed", byId.getString("nickName"));

        // A type-1 company linked through sys_company_user makes the account appear in getUserList
        // filtered by companyType 1, labelled 机构, and absent for type 0.
        Long companyId = insert("INSERT INTO sys_company (companyName, companyType) VALUES (?, 1)", stem + "-co");
        jdbc.update("INSERT INTO sys_company_user (companyId, userId) VALUES (?, ?)", companyId, userId);
        JSONArray users = list("/sysUser/getUserList", null, "userName", stem, "companyType", 1);
        assertEquals(1, users.size());
        assertEquals(userId, users.getJSONObject(0).getLong("id"));
        assertEquals("机构", users.getJSONObject(0).getString("companyTypeStr"));
        assertEquals(0, list("/sysUser/getUserList", null, "userName", stem, "companyType", 0).size());

        post("/sysUser/deleteAccount", body("userId", userId));
        assertEquals(0, list("/sysUser/getPageAccount", null, "userName", stem).size());
    }
}
