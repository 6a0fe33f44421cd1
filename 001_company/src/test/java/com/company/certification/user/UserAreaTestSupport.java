package com.company.certification.user;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.certification.ApiTestSupport;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * Helpers of the user, account, department, post and role tests.
 */
abstract class UserAreaTestSupport extends ApiTestSupport {

    /** A JSON body from name/value pairs. */
    static Map<String, Object> body(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** A page request of the first 100 rows filtered by the given content. */
    static Map<String, Object> page(Object... filter) {
        return body("pager", body("current", 1, "size", 100), "content", body(filter));
    }

    /** The rows of a provider's page answer (ApiPageVo). */
    JSONArray list(String path, String token, Object... filter) {
        return ((JSONObject) post(path, page(filter), token)).getJSONArray("list");
    }

    /** The rows of a controller's page answer (ResultT.Page). */
    JSONArray records(String path, String token, Object... filter) {
        return ((JSONObject) data(path, page(filter), token)).getJSONArray("records");
    }

    /** The values of one field over the rows of an array. */
    static List<Object> column(JSONArray rows, String field) {
        return rows.stream().map(row -> ((JSONObject) row).get(field)).collect(Collectors.toList());
    }

    /** The ids (or other whole numbers) of one field over the rows of an array. */
    static List<Long> longs(JSONArray rows, String field) {
        return rows.stream().map(row -> ((JSONObject) row).getLong(field)).collect(Collectors.toList());
    }

    /** Inserts a row and answers its generated id. */
    Long insert(String sql, Object... args) {
        KeyHolder keys = new GeneratedKeyHolder();
        jdbc.update(connection -> {
            PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < args.length; i++) {
                statement.setObject(i + 1, args[i]);
            }
            return statement;
        }, keys);
        return keys.getKey().longValue();
    }

    Long dept(String name, Long parentId, int status) {
        return insert("INSERT INTO sys_dept (deptName, parentId, status) VALUES (?, ?, ?)", name, parentId, status);
    }

    Long role(String name) {
        return insert("INSERT INTO sys_role (roleName, roleKey) VALUES (?, ?)", name, name + "-key");
    }

    Long postRow(String name) {
        return insert("INSERT INTO sys_post (postName, postCode) VALUES (?, ?)", name, name + "-code");
    }

    List<Long> ids(String sql, Object... args) {
        return jdbc.queryForList(sql, Long.class, args);
    }
}
