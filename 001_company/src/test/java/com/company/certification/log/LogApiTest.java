/*
 * Checks that sign-in attempts and calls to logged endpoints end up as rows in the login log and
 * the operation log. Both logs are filled off the request thread, so every read goes through page,
 * which re-queries a page endpoint until the expected count of records appears or five seconds
 * pass. Each test signs in a user with a unique name and filters by that name, so rows from other
 * tests don't change the counts. The database is read directly through jdbc to check fields the
 * page endpoints don't return, and to check the soft-delete flag.
 */
package com.company.certification.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.certification.ApiTestSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The login log and the operation log, written off the request thread and paged.
 */
class LogApiTest extends ApiTestSupport {

    /** The records of a page endpoint for the filter, polled until there are as many as expected (up to 5 s). */
    private JSONArray page(String path, Map<String, Object> filter, int expected) throws InterruptedException {
        // Asks for the first page of 50 records, so a filter matching more than 50 rows would be
        // cut off and the count could never reach expected.
        Map<String, Object> body = Map.of("pager", Map.of("current", 1, "size", 50), "content", filter);
        JSONArray records = new JSONArray();
        // Polls every 100 ms. The loop stops early once at least expected records are seen;
        // otherwise it runs to the deadline and keeps the last answer in records.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            records = ((JSONObject) data(path, body, null)).getJSONArray("records");
            if (records.size() >= expected) {
                break;
            }
        }
        // The loop accepts at least expected, but this assertion wants exactly that many, so a
        // surplus also fails, with the records' JSON as the message.
        assertEquals(expected, records.size(), records.toJSONString());
        return records;
    }

    @Test
    void loginTriesArePagedWithStatusTextAndSoftDeleted() throws InterruptedException {
        String name = unique("logUser");
        // signedInUser signs in once successfully, which gives the success row; the refused login
        // below adds the failure row, hence 2 expected.
        signedInUser(name);
        String[] captcha = captcha();
        // Appending "x" makes the code wrong while the uuid still points at a live captcha, so the
        // refusal is for the code itself.
        assertRefused("/sysLogin/login", Map.of("userName", name, "password", "secret1", "uuid", captcha[0],
                "code", captcha[1] + "x", "loginType", 1), "验证码错误");

        JSONArray both = page("/sysLogininfor/getPageLoginLog", Map.of("userName", name, "ipaddr", "127.0.0.1"), 2);
        // Index 0 is the failure and index 1 the success, so the page is expected to list the
        // newer row first.
        JSONObject failed = both.getJSONObject(0);
        assertEquals("失败", failed.getString("statusStr"));
        assertEquals("验证码错误", failed.getString("msg"));
        assertEquals("成功", both.getJSONObject(1).getString("statusStr"));
        assertEquals("登录成功", both.getJSONObject(1).getString("msg"));
        // status 1 filters to failed attempts only, which must give back the same row as index 0
        // above.
        assertEquals(failed.getLong("id"), page("/sysLogininfor/getPageLoginLog", Map.of("userName", name, "status", 1), 1)
                .getJSONObject(0).getLong("id"));

        // logIds is a comma-separated list. The extra id 0 matches no row and must not make the
        // call fail.
        data("/sysLogininfor/deleteLoginLog", Map.of("logIds", failed.getLong("id") + ",0"), null);
        JSONArray left = page("/sysLogininfor/getPageLoginLog", Map.of("userName", name), 1);
        assertEquals(both.getJSONObject(1).getLong("id"), left.getJSONObject(0).getLong("id"));
        // The removed row stays in the table with deleted set to 1, while the page endpoint no
        // longer lists it.
        assertEquals(1, jdbc.queryForObject("SELECT deleted FROM sys_logininfor WHERE id = ?", Integer.class, failed.getLong("id")));
    }

    @Test
    void loggedEndpointsAreRecordedAndPaged() throws InterruptedException {
        String name = unique("operUser");
        String token = signedInUser(name);
        // nanoTime gives a roleId no other test uses, so it can be found later inside operParam.
        long roleId = System.nanoTime();
        // With a roleId and empty menuIds the call succeeds and is logged with status 0; the empty
        // body below is refused and logged with status 1 and its error message.
        data("/sysMenu/choiceMenu", Map.of("roleId", roleId, "menuIds", ""), token);
        assertRefused("/sysMenu/choiceMenu", new HashMap<>(), token, "角色id不能为空！");

        // Both calls are logged under the same title and business type, which the loop checks on
        // each record.
        JSONArray records = page("/sysOperLog/getPageOperLog", Map.of("operName", name, "title", "权限", "businessType", 2), 2);
        for (Object item : records) {
            JSONObject record = (JSONObject) item;
            assertEquals("权限管理", record.getString("title"));
            assertEquals("修改", record.getString("businessTypeStr"));
            assertEquals(name, record.getString("operName"));
        }
        JSONObject failed = page("/sysOperLog/getPageOperLog", Map.of("operName", name, "status", 1), 1).getJSONObject(0);
        assertEquals("异常", failed.getString("statusStr"));
        assertEquals("正常", page("/sysOperLog/getPageOperLog", Map.of("operName", name, "status", 0), 1)
                .getJSONObject(0).getString("statusStr"));

        // Ordered by id, row 0 is the successful call and row 1 the refused one.
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT operUrl, operIp, operParam, errorMsg FROM sys_oper_log"
                + " WHERE operName = ? ORDER BY id", name);
        // operUrl includes the context path prefix before the endpoint path.
        assertEquals("/certification/sysMenu/choiceMenu", rows.get(0).get("operUrl"));
        assertEquals("127.0.0.1", rows.get(0).get("operIp"));
        assertTrue(rows.get(0).get("operParam").toString().contains(String.valueOf(roleId)));
        assertEquals(null, rows.get(0).get("errorMsg"));
        assertEquals("角色id不能为空！", rows.get(1).get("errorMsg"));
        // The failed record has this user's highest id, which matches the refused call being made
        // second.
        assertEquals(failed.getLong("id"), jdbc.queryForObject("SELECT MAX(id) FROM sys_oper_log WHERE operName = ?", Long.class, name));
    }
}
