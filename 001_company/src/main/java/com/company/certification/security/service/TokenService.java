/*
 * Issues and resolves session tokens. A token is a random uuid, a dot, and the URL-safe Base64
 * HMAC-SHA256 of that uuid under token.secret; the LoginUser is cached in Redis under
 * LOGIN_TOKEN_KEY plus the uuid for EXPIRE_LOGIN minutes. Every read first checks the signature in
 * getUuid and only then looks in Redis, so a uuid with a wrong signature never reaches the cache
 * lookup. Readers return null or a non-effective result for a bad signature or an expired entry.
 */
package com.company.certification.security.service;

import com.company.api.java.enums.TokenEnum;
import com.company.api.java.vo.token.VerifyTokenVo;
import com.company.certification.common.utils.IdUtils;
import com.company.certification.constant.SystemConstant;
import com.company.certification.framework.intercept.UserRequest;
import com.company.certification.framework.redis.RedisCache;
import com.company.certification.security.LoginUser;
import com.company.util.util.StringUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * 令牌处理：令牌为 uuid 与其 HMAC-SHA256 签名，登录用户按 uuid 缓存在 redis 中
 */
@Component
public class TokenService {

    @Value("${token.secret}")
    private String secret;

    @Resource
    private RedisCache redisCache;

    /**
     * 创建令牌，并缓存登录用户 EXPIRE_LOGIN 分钟
     */
    public String createToken(LoginUser loginUser) {
        String uuid = IdUtils.simpleUUID();
        // The token is set before caching so the stored LoginUser knows its own key, which
        // delToken needs.
        loginUser.setToken(uuid);
        redisCache.setCacheObject(SystemConstant.LOGIN_TOKEN_KEY + uuid, loginUser, SystemConstant.EXPIRE_LOGIN, TimeUnit.MINUTES);
        // Example: uuid abc yields "abc." followed by its signature; only the uuid is part of a
        // Redis key, and the signature is recomputed on every check rather than stored.
        return uuid + "." + sign(uuid);
    }

    /**
     * 当前请求的登录用户，没有有效会话时为 null
     */
    public LoginUser getLoginUser() {
        // With no request bound to the thread, for example on async-log, there is no current token
        // to read, so no session is returned.
        if (RequestContextHolder.getRequestAttributes() == null) {
            return null;
        }
        String uuid = getUuid(UserRequest.getCurrentToken());
        return uuid == null ? null : redisCache.getCacheObject(SystemConstant.LOGIN_TOKEN_KEY + uuid);
    }

    /**
     * 当前请求的登录用户 id，没有有效会话时为 null
     */
    public Long getUserId() {
        LoginUser loginUser = getLoginUser();
        // A missing session yields null instead of an exception.
        return loginUser == null ? null : loginUser.getUser().getId();
    }

    /**
     * 结束当前会话
     */
    public Boolean delToken() {
        LoginUser loginUser = getLoginUser();
        // Short-circuits: without a session nothing is deleted and the result is false.
        return loginUser != null && redisCache.deleteObject(SystemConstant.LOGIN_TOKEN_KEY + loginUser.getToken());
    }

    /**
     * 校验令牌：空白、无效，或有效并带出 uuid
     */
    public VerifyTokenVo checkToken(String token) {
        // A null, empty or all-space token gets BLANK; a present token with a bad signature or no
        // cached session gets NOTEFFECTIVE.
        if (StringUtils.isEmpty(token) || token.trim().isEmpty()) {
            return VerifyTokenVo.builder().verifyResult(TokenEnum.BLANK.getValue()).build();
        }
        String uuid = getUuid(token);
        if (uuid == null || redisCache.getCacheObject(SystemConstant.LOGIN_TOKEN_KEY + uuid) == null) {
            return VerifyTokenVo.builder().verifyResult(TokenEnum.NOTEFFECTIVE.getValue()).build();
        }
        return VerifyTokenVo.builder().verifyResult(TokenEnum.EFFECTIVE.getValue()).tokenUuid(uuid).build();
    }

    /**
     * 取出签名正确的令牌中的 uuid，"Bearer " 前缀可有可无；签名不符时为 null
     */
    private String getUuid(String token) {
        if (StringUtils.isEmpty(token)) {
            return null;
        }
        token = token.trim();
        // The prefix match is case-sensitive, so only the exact TOKEN_PREFIX spelling is stripped.
        if (token.startsWith(SystemConstant.TOKEN_PREFIX)) {
            token = token.substring(SystemConstant.TOKEN_PREFIX.length()).trim();
        }
        int dot = token.indexOf('.');
        // dot <= 0 rejects both a token without a dot and one starting with a dot, which would
        // have an empty uuid; indexOf finds the first dot, so any later dots stay in the signature
        // part and fail the comparison.
        if (dot <= 0) {
            return null;
        }
        String uuid = token.substring(0, dot);
        byte[] expected = sign(uuid).getBytes(StandardCharsets.UTF_8);
        byte[] given = token.substring(dot + 1).getBytes(StandardCharsets.UTF_8);
        // MessageDigest.isEqual takes time independent of where the bytes differ, so response
        // timing does not show how much of a signature matched.
        return MessageDigest.isEqual(expected, given) ? uuid : null;
    }

    private String sign(String uuid) {
        try {
            // A new Mac is built per call because Mac instances are not thread-safe and this bean
            // is shared across requests.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(uuid.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            // Checked failures are rethrown unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
