/*
 * Drives the /sysMenu endpoints as an admin and as a plain user, checking menu trees, role grants,
 * edits, soft deletes and the levels kept in the table. Each test prefixes its menu names with a
 * unique string, and shape reduces a returned tree to a compact string of just those names. Other
 * rows in the shared database therefore don't affect the comparisons. Menus are looked up by name
 * after each save through idOf. What a plain user sees depends on roleOf linking a new role to the
 * user and on choiceMenu granting menus to that role.
 */
package com.company.certification.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.certification.ApiTestSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Menus and permissions, through the /sysMenu endpoints.
 */
class SysMenuApiTest extends ApiTestSupport {

    /**
     * Creates a role with a unique name used as its key too, finds the generated id by name and
     * links it to the user.
     */
    private Long roleOf(Long userId) {
        String roleName = unique("role");
        jdbc.update("INSERT INTO sys_role (roleName, roleKey) VALUES (?, ?)", roleName, roleName);
        Long roleId = jdbc.queryForObject("SELECT id FROM sys_role WHERE roleName = ?", Long.class, roleName);
        jdbc.update("INSERT INTO sys_user_role (userId, roleId) VALUES (?, ?)", userId, roleId);
        return roleId;
    }

    /**
     * The HashMap is needed because Map.of rejects null values, and parentId or visible may be
     * null here. perms is "perm:" plus the name.
     */
    private void save(String token, Long parentId, String name, int orderNum, String type, Integer visible) {
        Map<String, Object> menu = new HashMap<>(Map.of("menuName", name, "orderNum", orderNum, "menuType", type,
                "path", name, "perms", "perm:" + name));
        menu.put("parentId", parentId);
        menu.put("visible", visible);
        post("/sysMenu/saveMenu", menu, token);
    }

    /** A tree as "name[child,child[...]]", keeping only the nodes whose name starts with the prefix. */
    private static String shape(Object tree, String prefix) {
        // Children are read from "children" when present, else from "childMenuList". A node
        // without the prefix is dropped with its whole subtree. Example: a dir holding hidden and
        // user, with add under user, gives "dir[hidden,user[add]]" once the prefix is cut.
        List<String> parts = new ArrayList<>();
        for (Object item : (JSONArray) tree) {
            JSONObject node = (JSONObject) item;
            Object children = node.containsKey("children") ? node.get("children") : node.get("childMenuList");
            // Missing or empty children add no brackets, so a leaf shows as its bare name.
            String inner = children == null || ((JSONArray) children).isEmpty() ? "" : "[" + shape(children, prefix) + "]";
            if (node.getString("menuName").startsWith(prefix)) {
                parts.add(node.getString("menuName").substring(prefix.length()) + inner);
            }
        }
        return String.join(",", parts);
    }

    private Long idOf(String name) {
        // Only live rows count, so a deleted menu with the same name doesn't break the single-row
        // query.
        return jdbc.queryForObject("SELECT id FROM sys_menu WHERE menuName = ? AND deleted = 0", Long.class, name);
    }

    @Test
    void menusAreSavedEditedGrantedAndShownAsTrees() {
        String admin = adminToken();
        String p = unique("m");
        // Types M, C and F build a directory, two pages in it and a button under one page. visible
        // 1 hides a page.
        save(admin, null, p + "dir", 1, "M", null);
        Long dir = idOf(p + "dir");
        save(admin, dir, p + "user", 2, "C", 0);
        save(admin, dir, p + "hidden", 1, "C", 1);
        Long user = idOf(p + "user");
        Long hidden = idOf(p + "hidden");
        save(admin, user, p + "add", 1, "F", 0);
        Long add = idOf(p + "add");

        JSONObject got = (JSONObject) post("/sysMenu/getGetMenu", Map.of("menuId", user), admin);
        assertEquals(p + "user", got.getString("menuName"));
        assertEquals(dir, got.getLong("parentId"));
        assertEquals("perm:" + p + "user", got.getString("perms"));
        // A page under a top-level directory is stored at level 2.
        assertEquals(2, level(user));

        // the admin sees all: the hidden menu in the lists, not in the routers; no buttons in routers or selection
        assertEquals("dir[hidden,user[add]]", shape(post("/sysMenu/getListMenu", null, admin), p));
        // Both selection endpoints drop buttons, so add no longer appears under user.
        assertEquals("dir[hidden,user]", shape(post("/sysMenu/getSelectMenu", null, admin), p));
        assertEquals("dir[hidden,user]", shape(data("/sysMenu/getSelectMenu_bak", null, admin), p));
        // Routers drop buttons and hidden menus alike.
        assertEquals("dir[user]", shape(data("/sysMenu/getRouters", null, admin), p));
        // Filtering by visible or by name returns the matching menus on their own, without their
        // parent directory.
        assertEquals("hidden", shape(post("/sysMenu/getManageMenu", Map.of("visible", 1), admin), p));
        assertEquals("user", shape(post("/sysMenu/getManageMenu", Map.of("menuName", p + "u"), admin), p));

        Map<String, Object> update = new HashMap<>(Map.of("menuId", hidden, "parentId", dir, "menuName", p + "shown",
                "orderNum", 3, "menuType", "C", "visible", 0));
        post("/sysMenu/updateMenu", update, admin);
        // The renamed menu is now visible, and its orderNum 3 sorts it after user with 2.
        assertEquals("dir[user,shown]", shape(data("/sysMenu/getRouters", null, admin), p));

        // a user sees only the menus of their roles
        String name = unique("menuUser");
        String token = signedInUser(name);
        Long roleId = roleOf(jdbc.queryForObject("SELECT id FROM sys_user WHERE userName = ?", Long.class, name));
        // Grants dir, user and the add button. selectMenuTree for the role then lists all three.
        data("/sysMenu/choiceMenu", Map.of("roleId", roleId, "menuIds", dir + "," + user + "," + add), admin);
        assertEquals("dir[user[add]]", shape(data("/sysMenu/selectMenuTree", Map.of("roleId", roleId), admin), p));
        assertEquals("dir[user]", shape(data("/sysMenu/getRouters", null, token), p));
        JSONArray own = (JSONArray) post("/sysMenu/getListMenu", null, token);
        assertEquals("dir[user[add]]", shape(own, p));
        // A single top-level node means the user sees none of the other menus in the database.
        assertEquals(1, own.size());
        assertEquals("dir[user[add]]", shape(data("/sysMenu/getListMenu_bak", null, token), p));
        assertEquals("user", shape(post("/sysMenu/getManageMenu", Map.of("menuName", p + "u"), token), p));

        // choosing again replaces the role's menus
        data("/sysMenu/choiceMenu", Map.of("roleId", roleId, "menuIds", String.valueOf(dir)), admin);
        // After the second choice only dir is left for the role.
        assertEquals("dir", shape(data("/sysMenu/selectMenuTree", Map.of("roleId", roleId), admin), p));

        // hidden has no children and is granted to no role, so deleting it is allowed and only
        // sets deleted to 1.
        post("/sysMenu/deleteMenu", Map.of("menuId", hidden), admin);
        assertEquals(1, jdbc.queryForObject("SELECT deleted FROM sys_menu WHERE id = ?", Integer.class, hidden));
        assertEquals("dir[user[add]]", shape(post("/sysMenu/getListMenu", null, admin), p));

        // an update without a parent keeps the stored one; a moved menu's children follow its level
        post("/sysMenu/updateMenu", Map.of("menuId", user, "menuName", p + "user"), admin);
        assertEquals(2, level(user));
        // parentId 0 moves user to the top: its level becomes 1 and add's level follows to 2.
        post("/sysMenu/updateMenu", Map.of("menuId", user, "parentId", 0, "menuName", p + "user"), admin);
        assertEquals(List.of(1, 2), List.of(level(user), level(add)));
    }

    private Integer level(Long menuId) {
        return jdbc.queryForObject("SELECT level FROM sys_menu WHERE id = ?", Integer.class, menuId);
    }

    @Test
    void menuMistakesAreRefused() {
        String admin = adminToken();
        String p = unique("r");
        save(admin, null, p + "top", 1, "M", null);
        Long top = idOf(p + "top");
        save(admin, top, p + "leaf", 1, "C", 0);
        save(admin, top, p + "other", 2, "C", 0);
        Long leaf = idOf(p + "leaf");
        // Granting leaf to a role makes leaf undeletable further down.
        Long roleId = roleOf(createUser(unique("holder"), "secret1"));
        data("/sysMenu/choiceMenu", Map.of("roleId", roleId, "menuIds", String.valueOf(leaf)), admin);

        // A name already used under the same parent is refused, and so is renaming to a sibling's
        // name.
        Map<String, Object> same = new HashMap<>(Map.of("menuName", p + "leaf", "menuType", "C", "parentId", top));
        assertRefused("/sysMenu/saveMenu", same, admin, "菜单名称'" + p + "leaf'已存在！");
        Map<String, Object> rename = new HashMap<>(Map.of("menuId", leaf, "menuName", p + "other"));
        assertRefused("/sysMenu/updateMenu", rename, admin, "菜单名称'" + p + "other'已存在！");
        // A menu cannot be its own parent.
        Map<String, Object> self = new HashMap<>(Map.of("menuId", leaf, "parentId", leaf, "menuName", p + "leaf"));
        assertRefused("/sysMenu/updateMenu", self, admin, "修改菜单'" + p + "leaf'失败，上级菜单不能选择自己！");
        // top still has children, and leaf is granted to a role, so both deletes are refused.
        assertRefused("/sysMenu/deleteMenu", Map.of("menuId", top), admin, "存在子菜单，不允许删除！");
        assertRefused("/sysMenu/deleteMenu", Map.of("menuId", leaf), admin, "菜单已分配，不允许删除！");
        // -1 is an id no menu has.
        Long gone = -1L;
        assertRefused("/sysMenu/getGetMenu", Map.of("menuId", gone), admin, "没有找到该菜单信息！");
        assertRefused("/sysMenu/deleteMenu", Map.of("menuId", gone), admin, "没有找到该菜单信息！");
        assertRefused("/sysMenu/updateMenu", Map.of("menuId", gone), admin, "没有找到该菜单信息！");
        assertRefused("/sysMenu/choiceMenu", Map.of("menuIds", String.valueOf(leaf)), admin, "角色id不能为空！");
        // Without a token the routers call is refused with the login-expired message.
        assertRefused("/sysMenu/getRouters", null, null, "登录已失效，请重新登录！");
        // None of the refused calls created a second row named leaf. MAX over no rows gives null.
        assertNull(jdbc.queryForObject("SELECT MAX(id) FROM sys_menu WHERE menuName = ? AND id <> ?", Long.class, p + "leaf", leaf));
    }
}
