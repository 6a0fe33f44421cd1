/*
 * Covers SMS codes, registration, forgotten and own password change and the avatar edit. Codes are
 * read back from the JSON-lines outbox file that the SMS gateway writes. Each test makes a fresh
 * mobile number, so outbox lines and user rows from other runs don't match. smsCode ties both ends
 * together: it asks for a code, takes the last message sent to the phone, extracts the six digits
 * and checks they equal the value in Redis under the phone and uuid. The refusal cases rely on a
 * code being used up by one successful use.
 */
package com.company.certification.login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.certification.ApiTestSupport;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * SMS codes through the gateway stand-in, register, forgotten password, own password and avatar.
 */
class SmsAccountTest extends ApiTestSupport {

    /**
     * The outbox directory comes from the STUBS_OUT environment variable, or a path relative to
     * the working directory when it is unset.
     */
    private static final Path OUTBOX = Paths.get(System.getenv().getOrDefault("STUBS_OUT", "../stubs/out"), "sms.jsonl");

    private static String mobile() {
        // Builds 139 followed by the last eight digits of a unique number, zero-padded, e.g. 1234
        // gives 13900001234. Long.parseLong requires unique("") to yield only digits.
        return "139" + String.format("%08d", Long.parseLong(unique("")) % 100_000_000);
    }

    /** The messages the gateway stand-in delivered to a phone. */
    private static List<String> messagesTo(String phone) throws Exception {
        // Each line is parsed as one JSON object. Messages keep the file's order, so the last one
        // for a phone is the newest.
        return Files.readAllLines(OUTBOX, StandardCharsets.UTF_8).stream().map(JSON::parseObject)
                .filter(message -> phone.equals(message.getString("phone"))).map(message -> message.getString("content"))
                .collect(Collectors.toList());
    }

    /** Sends a code by SMS; returns its uuid and the code read from the delivered message. */
    private String[] smsCode(String phone, int smsType) throws Exception {
        String uuid = (String) data("/sms/sendSmsInfoNew", Map.of("mobile", phone, "smsType", smsType), null);
        List<String> messages = messagesTo(phone);
        // The code is the six digits that follow the label in the newest message text.
        Matcher matcher = Pattern.compile("验证码为：(\\d{6})").matcher(messages.get(messages.size() - 1));
        assertTrue(matcher.find());
        String code = matcher.group(1);
        assertEquals(redisCache.<String>getCacheObject("sms_code:" + phone + ":" + uuid), code);
        return new String[]{uuid, code};
    }

    @Test
    void smsCodesAreDeliveredThroughTheGateway() throws Exception {
        String phone = mobile();
        // sendSmsInfo answers with a bare uuid string, so it is read through rest rather than
        // through the data envelope.
        String uuid = rest.postForObject("/sysSms/sendSmsInfo", Map.of("mobile", phone, "smsType", 0), String.class);
        String code = redisCache.getCacheObject("sms_code:" + phone + ":" + uuid);
        assertTrue(messagesTo(phone).get(0).contains("感谢注册") && messagesTo(phone).get(0).contains(code));
        assertTrue(smsCode(phone, 1)[1].matches("\\d{6}"));
        // sendSmsCode returns a message instead of a uuid. The three messages in total confirm
        // that each of the three endpoints sent one.
        assertEquals("验证码发送成功！", data("/sms/sendSmsCode", Map.of("mobile", phone, "smsType", 2), null));
        assertEquals(3, messagesTo(phone).size());
    }

    @Test
    void registerForgetAndChangeOwnPassword() throws Exception {
        String phone = mobile();
        // A deleted user named after this phone is seeded, so registration must ignore deleted
        // rows.
        jdbc.update("INSERT INTO sys_user (userName, userType, deleted) VALUES (?, '2', 1)", phone);
        String[] code = smsCode(phone, 0);
        post("/sysUser/register", Map.of("mobile", phone, "password", "first", "smsCode", code[1], "uuid", code[0]));
        // Registered users are stored with userType 2 and sign in with login type 2.
        assertEquals("2", jdbc.queryForObject("SELECT userType FROM sys_user WHERE userName = ? AND deleted = 0", String.class, phone));
        login(phone, "first", 2);

        code = smsCode(phone, 1);
        post("/sysUser/forgetPassword", Map.of("mobile", phone, "password", "second", "smsCode", code[1], "uuid", code[0]));
        // Sending the same code again is refused as expired, so a code is used up by one success.
        assertRefused("/sysUser/forgetPassword", Map.of("mobile", phone, "password", "again", "smsCode", code[1], "uuid", code[0]), "验证码已失效");
        String token = login(phone, "second", 2);

        JSONObject me = (JSONObject) data("/sysUser/getLoginUserInfo", null, token);
        // editUserInfo needs the current password alongside the change.
        post("/sysUser/editUserInfo", Map.of("password", "second", "avatar", "/avatar/" + phone + ".png"), token);
        assertEquals("/avatar/" + phone + ".png", jdbc.queryForObject("SELECT avatar FROM sys_user WHERE userName = ? AND deleted = 0", String.class, phone));

        post("/sysUser/ownResetPassword", Map.of("userId", me.getLong("userId"), "oldPassword", "second", "newPassword", "third"), token);
        // After the own-password change the old token verifies as 1, so the change ends that
        // session.
        assertEquals(1, ((JSONObject) post("/token/verifyToken", Map.of("token", token))).getIntValue("verifyResult"));
        login(phone, "third", 2);
    }

    @Test
    void accountRefusals() throws Exception {
        String phone = mobile();
        String[] code = smsCode(phone, 0);
        // A wrong code leaves the code usable, which is why the next call with the right one
        // succeeds.
        assertRefused("/sysUser/register", Map.of("mobile", phone, "password", "p", "smsCode", "x" + code[1], "uuid", code[0]), "验证码输入错误");
        post("/sysUser/register", Map.of("mobile", phone, "password", "p", "smsCode", code[1], "uuid", code[0]));
        assertRefused("/sysUser/register", Map.of("mobile", phone, "password", "p", "smsCode", code[1], "uuid", code[0]), "验证码已失效");
        code = smsCode(phone, 0);
        // A fresh, valid code is still refused because the phone is already registered.
        assertRefused("/sysUser/register", Map.of("mobile", phone, "password", "p", "smsCode", code[1], "uuid", code[0]), "当前手机号已经注册过");

        // An unknown number is refused on the user lookup, so the arbitrary code and uuid never
        // matter.
        assertRefused("/sysUser/forgetPassword", Map.of("mobile", mobile(), "password", "p", "smsCode", "1", "uuid", "1"), "没有找到该用户信息");
        String[] otherPhoneCode = smsCode(mobile(), 1);
        // A code sent to another phone is not stored under this phone's key, so it reads as
        // expired.
        assertRefused("/sysUser/forgetPassword", Map.of("mobile", phone, "password", "q", "smsCode", otherPhoneCode[1], "uuid", otherPhoneCode[0]), "验证码已失效");
        String token = login(phone, "p", 2);
        Long userId = ((JSONObject) data("/sysUser/getLoginUserInfo", null, token)).getLong("userId");
        assertRefused("/sysUser/ownResetPassword", Map.of("userId", userId, "oldPassword", "q", "newPassword", "r"), token, "原密码输入错误");
        assertRefused("/sysUser/editUserInfo", Map.of("password", "q", "avatar", "a.png"), token, "密码错误");
    }
}
