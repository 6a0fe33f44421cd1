/*
 * Exercises the picture captcha endpoints, password sign-in, the token check and the current-user
 * endpoints against the running service, its Redis and its database. Captcha codes are read from
 * Redis under captcha_codes: plus the uuid, so a test can answer a captcha without reading the
 * picture. Sign-in refusals are run in a fixed order, each with a fresh captcha, and the login log
 * is polled because its rows appear asynchronously. The user-info test inserts a role, a menu,
 * their links and a company link by SQL before signing in, so the answer holds one of each.
 */
package com.company.certification.login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.company.certification.ApiTestSupport;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/**
 * Picture captcha, log in, check a token, who am I.
 */
class SignInTest extends ApiTestSupport {

    /**
     * The value must be a PNG data URL. Its Base64 payload is decoded and read with ImageIO, and
     * the image must be 120 pixels wide. ImageIO.read returns null for bytes it cannot read, so
     * this fails with a NullPointerException rather than an assertion.
     */
    private static void assertPicture(String dataUrl) throws Exception {
        String prefix = "data:image/png;base64,";
        assertTrue(dataUrl.startsWith(prefix));
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(dataUrl.substring(prefix.length()))));
        assertEquals(120, image.getWidth());
    }

    @Test
    void captchaIsAPictureOfTheCodeKeptInRedis() throws Exception {
        JSONObject api = (JSONObject) post("/sysLogin/generatorImgCode", null);
        assertPicture(api.getString("pictureCodeImg"));
        // The code is stored in Redis under the uuid the response returned, and four characters is
        // the length expected.
        String apiCode = redisCache.getCacheObject("captcha_codes:" + api.getString("uuid"));
        assertEquals(4, apiCode.length());

        // The _new endpoint answers inside the data envelope, unlike the post call above, and must
        // issue a uuid of its own.
        JSONObject fresh = (JSONObject) data("/pictureCode/generatorImgCode_new", null, null);
        assertPicture(fresh.getString("pictureCodeImg"));
        assertNotEquals(api.getString("uuid"), fresh.getString("uuid"));
        assertNotNull(redisCache.getCacheObject("captcha_codes:" + fresh.getString("uuid")));

        // The _bak endpoint returns only the picture, and its code is keyed by the client IP
        // instead of a uuid.
        assertPicture((String) data("/pictureCode/generatorImgCode_bak", null, null));
        assertNotNull(redisCache.getCacheObject("captcha_codes:127.0.0.1"));
    }

    @Test
    void loginGivesATokenThatVerifiesAndIsLogged() throws Exception {
        String userName = unique("signin");
        createUser(userName, "pw-1");
        String token = login(userName, "pw-1", 1);

        JSONObject verified = (JSONObject) post("/token/verifyToken", Map.of("token", token));
        assertEquals(0, verified.getIntValue("verifyResult"));
        // The part of the token before the first dot is its uuid, and verifyToken echoes it back
        // when the token is valid.
        assertEquals(token.substring(0, token.indexOf('.')), verified.getString("tokenUuid"));
        // A "Bearer " prefix on the token is also accepted as valid.
        assertEquals(0, ((JSONObject) post("/token/verifyToken", Map.of("token", "Bearer " + token))).getIntValue("verifyResult"));
        // Keeping the uuid but replacing the rest gives result 1 and no uuid. A blank token gives
        // result 2.
        JSONObject forged = (JSONObject) post("/token/verifyToken", Map.of("token", token.substring(0, token.indexOf('.')) + ".forged"));
        assertEquals(1, forged.getIntValue("verifyResult"));
        assertNull(forged.get("tokenUuid"));
        assertEquals(2, ((JSONObject) post("/token/verifyToken", Map.of("token", " "))).getIntValue("verifyResult"));

        // Login rows are written asynchronously, so this waits up to 50 times 100 ms for the
        // success row.
        for (int i = 0; i < 50 && loginRecords(userName, 0) == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, loginRecords(userName, 0));
    }

    /**
     * In these tests status 0 counts successful attempts and 1 counts failed ones.
     */
    private int loginRecords(String userName, int status) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM sys_logininfor WHERE userName = ? AND status = ?", Integer.class, userName, status);
    }

    @Test
    void loginRefusals() throws Exception {
        String userName = unique("refused");
        Long userId = createUser(userName, "pw-2");
        String[] stale = captcha();
        // Deleting the Redis key expires the captcha without waiting for its timeout.
        redisCache.deleteObject("captcha_codes:" + stale[0]);
        assertRefused("/sysLogin/login", Map.of("userName", userName, "password", "pw-2", "uuid", stale[0], "code", stale[1], "loginType", 1), "验证码已失效");
        String[] wrong = captcha();
        assertRefused("/sysLogin/login", Map.of("userName", userName, "password", "pw-2", "uuid", wrong[0], "code", "zz" + wrong[1], "loginType", 1), "验证码错误");
        // loginType 2 does not find a user created for type 1, even with the right password.
        assertRefused("/sysLogin/login", loginBody(userName, "pw-2", 2), "没有找到该用户信息");
        assertRefused("/sysLogin/login", loginBody(userName, "pw-3", 1), "用户名或密码错误");
        // status 1 disables the account, and later deleted 1 with status 0 hides it. Both give the
        // user-not-found message rather than the wrong-password one.
        jdbc.update("UPDATE sys_user SET status = 1 WHERE id = ?", userId);
        assertRefused("/sysLogin/login", loginBody(userName, "pw-2", 1), "没有找到该用户信息");
        jdbc.update("UPDATE sys_user SET status = 0, deleted = 1 WHERE id = ?", userId);
        assertRefused("/sysLogin/login", loginBody(userName, "pw-2", 1), "没有找到该用户信息");
        // A new user may reuse the name of a soft-deleted one, and sign-in must pick the live row.
        createUser(userName, "pw-5");
        assertNotNull(login(userName, "pw-5", 1), "a live user of a deleted user's name signs in");

        // The wait is for the success row. The assertion then expects exactly two failure rows
        // under this name, one for each of the two captcha refusals.
        for (int i = 0; i < 50 && loginRecords(userName, 0) == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(2, loginRecords(userName, 1), "the captcha refusals are logged as failures");
    }

    /**
     * Each call fetches a fresh captcha, so a refusal comes from the user check and not from the
     * captcha.
     */
    private Map<String, Object> loginBody(String userName, String password, int loginType) {
        String[] captcha = captcha();
        return Map.of("userName", userName, "password", password, "uuid", captcha[0], "code", captcha[1], "loginType", loginType);
    }

    @Test
    void whoAmIGivesUserRolesPermissionsAndCompanies() {
        String userName = unique("whoami");
        Long userId = createUser(userName, "pw-4");
        // The role name is unique per run, so it serves to look up the generated id.
        jdbc.update("INSERT INTO sys_role (roleName, roleKey) VALUES (?, ?)", userName, userName + "-key");
        Long roleId = jdbc.queryForObject("SELECT id FROM sys_role WHERE roleName = ?", Long.class, userName);
        jdbc.update("INSERT INTO sys_menu (menuName, menuType, perms) VALUES (?, 'C', ?)", userName, userName + ":list");
        Long menuId = jdbc.queryForObject("SELECT id FROM sys_menu WHERE menuName = ?", Long.class, userName);
        jdbc.update("INSERT INTO sys_user_role (userId, roleId) VALUES (?, ?)", userId, roleId);
        jdbc.update("INSERT INTO sys_role_menu (roleId, menuId) VALUES (?, ?)", roleId, menuId);
        // The company id is derived from the user id, e.g. user 42 gets company 900042, which
        // keeps it unique per user.
        jdbc.update("INSERT INTO sys_company_user (companyId, userId, isDefault) VALUES (?, ?, 0)", 900000 + userId, userId);
        String token = login(userName, "pw-4", 1);

        JSONObject me = (JSONObject) data("/sysUser/getLoginUserInfo", null, token);
        assertEquals(userId, me.getLong("userId"));
        assertEquals(userName, me.getString("userName"));
        assertEquals(userName + "-key", me.getJSONArray("roles").getString(0));
        assertEquals(userName + ":list", me.getJSONArray("permissions").getString(0));
        // isRelationCompany 1 and the linked company's id are expected even though the link has
        // isDefault 0.
        assertEquals(1, me.getIntValue("isRelationCompany"));
        assertEquals(900000 + userId, me.getLongValue("companyId"));

        // The post variant must return exactly the same object as the data variant.
        JSONObject api = (JSONObject) post("/sysUser/getLoginUser", null, token);
        assertEquals(me, api);
    }
}
