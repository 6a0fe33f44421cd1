package com.company.certification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.certification.framework.redis.RedisCache;
import com.company.util.util.Md5Utils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Calls the running service over HTTP, on the MariaDB, Redis and stand-ins that scripts/test.sh starts.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ApiTestSupport {

    private static final AtomicLong SEQUENCE = new AtomicLong(System.currentTimeMillis() % 1_000_000);

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected RedisCache redisCache;

    @Autowired
    protected JdbcTemplate jdbc;

    /** A name no other test uses. */
    protected static String unique(String prefix) {
        return prefix + SEQUENCE.incrementAndGet();
    }

    protected ResponseEntity<String> call(String path, Object body, String token) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        if (token != null) {
            headers.set("Authorization", token);
        }
        return rest.postForEntity(path, new HttpEntity<>(body == null ? "{}" : JSON.toJSONString(body), headers), String.class);
    }

    /** The answer of a call that must succeed, parsed. */
    protected Object post(String path, Object body, String token) {
        ResponseEntity<String> response = call(path, body, token);
        assertEquals(200, response.getStatusCodeValue(), response.getBody());
        return JSON.parse(response.getBody());
    }

    protected Object post(String path, Object body) {
        return post(path, body, null);
    }

    /** The data of a controller's ResultT answer. */
    protected Object data(String path, Object body, String token) {
        JSONObject result = (JSONObject) post(path, body, token);
        assertEquals(200, result.getIntValue("code"));
        return result.get("data");
    }

    /** A call that the service must refuse with the given message. */
    protected void assertRefused(String path, Object body, String token, String message) {
        ResponseEntity<String> response = call(path, body, token);
        assertEquals(500, response.getStatusCodeValue(), response.getBody());
        String actual = JSON.parseObject(response.getBody()).getString("message");
        assertTrue(actual.contains(message), "expected '" + message + "' in '" + actual + "'");
    }

    protected void assertRefused(String path, Object body, String message) {
        assertRefused(path, body, null, message);
    }

    /** A back-office user made in the database, as the back office would; returns its id. */
    protected Long createUser(String userName, String password) {
        String salt = Md5Utils.getRandomString(6);
        jdbc.update("INSERT INTO sys_user (userName, nickName, password, pwdSalt) VALUES (?, ?, ?, ?)",
                userName, userName, Md5Utils.generatePassword(password, salt), salt);
        return jdbc.queryForObject("SELECT MAX(id) FROM sys_user WHERE userName = ?", Long.class, userName);
    }

    /** A fresh picture captcha: its uuid and the code the service keeps in Redis. */
    protected String[] captcha() {
        JSONObject captcha = (JSONObject) post("/sysLogin/generatorImgCode", null);
        String uuid = captcha.getString("uuid");
        return new String[]{uuid, redisCache.getCacheObject("captcha_codes:" + uuid)};
    }

    /** Signs in through /sysLogin/login with a fresh captcha; returns the token. */
    protected String login(String userName, String password, int loginType) {
        String[] captcha = captcha();
        JSONObject answer = (JSONObject) post("/sysLogin/login", Map.of("userName", userName, "password", password,
                "uuid", captcha[0], "code", captcha[1], "loginType", loginType));
        return answer.getString("token");
    }

    /** A back-office user made and signed in; returns the token. */
    protected String signedInUser(String userName) {
        createUser(userName, "secret1");
        return login(userName, "secret1", 1);
    }

    /** The super admin "admin", made once in the shared database; returns its id. */
    protected Long adminId() {
        jdbc.update("INSERT INTO sys_user (userName, nickName) SELECT 'admin', 'admin' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM sys_user WHERE userName = 'admin')");
        return jdbc.queryForObject("SELECT id FROM sys_user WHERE userName = 'admin'", Long.class);
    }

    /** The super admin signed in, with a password set anew (other tests reset every password). */
    protected String adminToken() {
        String salt = Md5Utils.getRandomString(6);
        jdbc.update("UPDATE sys_user SET password = ?, pwdSalt = ?, status = 0, deleted = 0 WHERE id = ?",
                Md5Utils.generatePassword("admin-secret", salt), salt, adminId());
        return login("admin", "admin-secret", 1);
    }
}
