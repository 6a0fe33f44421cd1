/*
 * Drives the department, post and role endpoints end to end against a live service and its
 * database. Each test saves rows through the API and reads them back through the page, detail, all
 * and select endpoints. It checks derived fields and stored columns through jdbc, then deletes the
 * rows and expects an empty page. Every name starts from a unique(...) stem, and page filters
 * match on that stem, so each test counts only its own rows. list(...) unwraps the "list" of a
 * provider page, and records(...) unwraps the "records" of a controller's ResultT.Page.
 */
package com.company.certification.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Departments, posts and roles.
 */
class OrganisationTest extends UserAreaTestSupport {

    @Test
    void departmentsAreSavedListedReadAndDeleted() {
        String stem = unique("dept");
        // No parentId is sent, and the next lines show the department stored as top level with
        // parentId 0 and status 0 shown as 正常.
        post("/sysDept/saveOrUpdateDept", body("deptName", stem + "-top", "status", 0, "remark", "top"));
        JSONObject top = list("/sysDept/getPageDept", null, "deptName", stem + "-top").getJSONObject(0);
        Long topId = top.getLong("deptId");
        // fastjson's getLongValue yields 0 for a missing field as well, so this passes whether
        // parentId is 0 or absent.
        assertEquals(0L, top.getLongValue("parentId"));
        assertEquals("正常", top.getString("statusStr"));

        // Goes through the controller variant, which answers a ResultT, so it uses data(...)
        // rather than post(...).
        data("/sysDept/saveDeptInfo", body("deptName", stem + "-child", "parentId", topId, "status", 0), null);
        // The deptName filter matches by part of the name: the stem alone finds both "-top" and
        // "-child", hence the expected size of 2.
        JSONArray both = records("/sysDept/getPageDept_bak", null, "deptName", stem, "status", 0);
        assertEquals(2, both.size());
        Long childId = both.stream().map(d -> (JSONObject) d).filter(d -> topId.equals(d.getLong("parentId")))
                .findFirst().get().getLong("deptId");
        // ancestors holds the parent's path followed by the parent id: with top id 17 the child
        // stores "0,17".
        assertEquals("0," + topId, jdbc.queryForObject("SELECT ancestors FROM sys_dept WHERE id = ?", String.class, childId));

        post("/sysDept/saveOrUpdateDept", body("deptId", childId, "deptName", stem + "-renamed", "parentId", topId, "status", 0, "remark", "r"));
        JSONObject child = (JSONObject) post("/getGetDept", body("deptId", childId));
        assertEquals(stem + "-renamed", child.getString("deptName"));
        assertEquals(topId, child.getLong("parentId"));
        assertEquals("r", child.getString("remark"));

        JSONArray all = (JSONArray) post("/sysDept/getAllDept", null);
        List<Long> allIds = longs(all, "deptId");
        // getAllDept returns a flattened tree where a child directly follows its parent, so the
        // child's index is the top's index plus one.
        assertEquals(childId, allIds.get(allIds.indexOf(topId) + 1));
        // In that flattened list a child's name is prefixed with "--", here "--stem-renamed" one
        // level below the top.
        assertEquals("--" + stem + "-renamed", all.getJSONObject(allIds.indexOf(childId)).getString("deptName"));
        // getFirstDept lists top-level departments only, so the top is present and the child is
        // not.
        List<Long> firstIds = longs((JSONArray) post("/sysDept/getFirstDept", null), "deptId");
        assertTrue(firstIds.contains(topId));
        assertFalse(firstIds.contains(childId));
        assertTrue(longs((JSONArray) data("/sysDept/getSelectDept", null, null), "deptId").contains(topId));

        post("/sysDept/saveOrUpdateDept", body("deptName", stem + "-grand", "parentId", childId, "status", 0));
        // The save answer carries no id, so the new grandchild is looked up by name in sys_dept.
        Long grandId = jdbc.queryForObject("SELECT id FROM sys_dept WHERE deptName = ?", Long.class, stem + "-grand");
        Long otherTopId = dept(stem + "-top2", 0L, 0);
        post("/sysDept/saveOrUpdateDept", body("deptId", childId, "deptName", stem + "-renamed", "parentId", otherTopId, "status", 0));
        // Moving the child under another top rewrites the descendants' paths too: with otherTop 21
        // and child 18 the grandchild stores "0,21,18".
        assertEquals("0," + otherTopId + "," + childId, jdbc.queryForObject("SELECT ancestors FROM sys_dept WHERE id = ?", String.class, grandId));

        // Deletes run leaf first, because a department that still has children is refused (see
        // UserAreaRefusalTest).
        post("/sysDept/deleteDept", body("deptId", grandId));
        post("/sysDept/deleteDept", body("deptId", childId));
        post("/sysDept/deleteDept", body("deptId", topId));
        post("/sysDept/deleteDept", body("deptId", otherTopId));
        // The stem filter matches all four names, so an empty page shows every one was removed.
        assertEquals(0, list("/sysDept/getPageDept", null, "deptName", stem).size());
    }

    @Test
    void postsAreSavedListedReadAndDeleted() {
        String name = unique("岗位");
        // Drops the two-character 岗位 prefix: a post saved without postCode gets the pinyin of its
        // name, so the expected code is "gangwei" followed by the rest of the name.
        String code = "gangwei" + name.substring(2);
        post("/sysPost/saveOrUpdatePost", body("postName", name, "postSort", 3, "status", 0, "remark", "m"));
        JSONArray byName = list("/sysPost/getPagePost", null, "postName", name);
        assertEquals(1, byName.size());
        Long postId = byName.getJSONObject(0).getLong("postId");
        assertEquals(code, byName.getJSONObject(0).getString("postCode"));
        // Filtering by the derived postCode together with status 0 must find exactly this post.
        assertEquals(List.of(postId), longs(list("/sysPost/getPagePost", null, "postCode", code, "status", 0), "postId"));

        post("/sysPost/saveOrUpdatePost", body("postId", postId, "postName", name + "总", "postSort", 4, "status", 0));
        JSONObject got = (JSONObject) post("/sysPost/getGetPost", body("postId", postId));
        assertEquals(name + "总", got.getString("postName"));
        // The rename appends 总, and the code is derived again as code + "zong", so an update
        // without postCode regenerates it.
        assertEquals(code + "zong", got.getString("postCode"));
        assertEquals(4, got.getIntValue("postSort"));
        // getAllPost answers code/value pairs with the id as a string and the name as the value.
        assertTrue(((JSONArray) post("/sysPost/getAllPost", null)).contains(body("code", postId.toString(), "value", name + "总")));
        assertTrue(longs((JSONArray) data("/sysPost/getSelectPost", null, null), "postId").contains(postId));

        post("/sysPost/saveOrUpdatePost", body("postName", name + "副", "status", 0));
        Long otherId = list("/sysPost/getPagePost", null, "postName", name + "副").getJSONObject(0).getLong("postId");
        // deletePost takes ids as a comma-separated string, and the controller variant
        // deletePost_bak takes the same field.
        post("/sysPost/deletePost", body("postIds", postId.toString()));
        data("/sysPost/deletePost_bak", body("postIds", otherId.toString()), null);
        // The name filter also matches name + "副", so an empty page means both posts are gone.
        assertEquals(0, list("/sysPost/getPagePost", null, "postName", name).size());
        assertFalse(longs((JSONArray) data("/sysPost/getSelectPost", null, null), "postId").contains(otherId));
    }

    @Test
    void rolesAreSavedListedReadAndDeleted() {
        String stem = unique("role");
        // menuIds are sent unordered as a comma-separated string.
        post("/sysRole/saveRole", body("roleName", stem, "roleKey", stem + "-key", "roleSort", 2, "status", 0,
                "remark", "r", "menuIds", "900002,900001"));
        JSONArray byName = list("/sysRole/getPageRole", null, "roleName", stem);
        assertEquals(1, byName.size());
        Long roleId = byName.getJSONObject(0).getLong("roleId");
        assertEquals(List.of(roleId), longs(list("/sysRole/getPageRole", null, "roleKey", stem + "-key"), "roleId"));
        // getRole returns the menu ids sorted ascending, "900001,900002".
        assertEquals("900001,900002", ((JSONObject) post("/sysRole/getRole", body("roleId", roleId))).getString("menuIds"));

        post("/sysRole/updateRole", body("roleId", roleId, "roleName", stem + "-b", "roleKey", stem + "-kb", "roleSort", 2,
                "status", 0, "menuIds", "900003"));
        JSONObject got = (JSONObject) post("/sysRole/getRole", body("roleId", roleId));
        assertEquals(stem + "-b", got.getString("roleName"));
        assertEquals(stem + "-kb", got.getString("roleKey"));
        assertEquals("900003", got.getString("menuIds"));
        // A non-numeric menu id makes the update fail with HTTP 500.
        assertEquals(500, call("/sysRole/updateRole", body("roleId", roleId, "roleName", stem + "-c", "roleKey", stem + "-kb",
                "menuIds", "900004,x"), null).getStatusCodeValue());
        got = (JSONObject) post("/sysRole/getRole", body("roleId", roleId));
        // The failed update changed neither the name nor the menus, so it is applied as a whole or
        // not at all.
        assertEquals(stem + "-b", got.getString("roleName"));
        assertEquals("900003", got.getString("menuIds"));

        String guest = unique("访客");
        data("/sysRole/addRole", body("roleName", guest, "status", 0), null);
        JSONObject added = records("/sysRole/getPageRole_bak", null, "roleName", guest).getJSONObject(0);
        Long guestId = added.getLong("roleId");
        // A role added without roleKey gets the pinyin of its name: 访客 becomes "fangke", followed
        // by the rest of the name.
        assertEquals("fangke" + guest.substring(2), added.getString("roleKey"));
        // Passing roleId to addRole updates that role, here setting status 1.
        data("/sysRole/addRole", body("roleId", guestId, "roleName", guest, "status", 1), null);
        assertEquals(List.of(guestId), longs(records("/sysRole/getPageRole_bak", null, "roleName", guest, "status", 1), "roleId"));

        // getAllRole exposes the role id under "code".
        List<Long> all = longs((JSONArray) post("/sysRole/getAllRole", null), "code");
        List<Long> select = longs((JSONArray) data("/sysRole/getSelectRole", null, null), "roleId");
        assertTrue(all.contains(roleId) && select.contains(roleId));
        // The disabled guest role (status 1) is missing from both lists, which hold only enabled
        // roles.
        assertFalse(all.contains(guestId) || select.contains(guestId));

        post("/sysRole/deleteRole", body("roleId", roleId));
        // deleteRole takes one roleId, whereas the controller variant takes a comma-separated
        // roleIds string.
        data("/sysRole/deleteRole_bak", body("roleIds", guestId.toString()), null);
        assertEquals(0, list("/sysRole/getPageRole", null, "roleName", stem).size());
        assertEquals(0, list("/sysRole/getPageRole", null, "roleName", guest).size());
    }
}
