/*
 * Checks a login request in order: the captcha held in Redis, the account found by user name and
 * login type, its disabled and deleted flags, then the salted password hash. Any failure throws
 * BnException, and captcha failures are also logged as failed logins. On success a LoginUser
 * holding the entity and login type is logged and turned into the returned token by TokenService.
 */
package com.company.certification.security.service;

import com.company.api.java.vo.login.UserLoginVo;
import com.company.certification.constant.SystemConstant;
import com.company.certification.dto.login.LoginDto;
import com.company.certification.entity.SysUser;
import com.company.certification.entity.enums.LoginTypeEnum;
import com.company.certification.entity.enums.UserTypeEnum;
import com.company.certification.framework.manager.AsyncManager;
import com.company.certification.framework.manager.factory.AsyncFactory;
import com.company.certification.framework.redis.RedisCache;
import com.company.certification.security.LoginUser;
import com.company.certification.service.SysUserService;
import com.company.util.exception.BnException;
import com.company.util.util.Md5Utils;
import com.company.util.util.StringUtils;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 登录校验方法
 */
@Component
public class SysLoginService {
    @Resource
    private RedisCache redisCache;

    @Resource
    private TokenService tokenService;

    @Resource
    private SysUserService sysUserService;

    @Value("${token.secret}")
    private String secret;

    public UserLoginVo login(LoginDto dto) {
        // 验证码校验
        String verifyKey = SystemConstant.CAPTCHA_CODE_KEY + dto.getUuid();
        // The captcha is removed right after it is read, so each uuid works for one attempt only,
        // whether that attempt passes or fails.
        String captcha = redisCache.getCacheObject(verifyKey);
        redisCache.deleteObject(verifyKey);
        if (StringUtils.isEmpty(captcha)) {
            AsyncManager.me().execute(AsyncFactory.recordLogininfor(dto.getUserName(), SystemConstant.LOGIN_FAIL, "验证码失效"));
            throw BnException.on("验证码已失效");
        }
        // Comparison ignores case, so an entered code of ab3x matches a stored AB3X.
        if (!dto.getCode().equalsIgnoreCase(captcha)) {
            AsyncManager.me().execute(AsyncFactory.recordLogininfor(dto.getUserName(), SystemConstant.LOGIN_FAIL, "验证码错误"));
            throw BnException.on("验证码错误");
        }
        SysUser sysUser = null;
        // Lookup is restricted to the user type matching the login type; any other login type
        // leaves sysUser null and falls into the not-found check.
        if (LoginTypeEnum.BACK.getValue().equals(dto.getLoginType())) {
            sysUser = sysUserService.selectUserByUserNameAndType(dto.getUserName(), UserTypeEnum.BACK.getValue());
        } else if (LoginTypeEnum.FRONT.getValue().equals(dto.getLoginType())) {
            sysUser = sysUserService.selectUserByUserNameAndType(dto.getUserName(), UserTypeEnum.FRONT.getValue());
        }
        // This check has to come before the ones below, which dereference sysUser.
        BnException.of(sysUser == null, "没有找到该用户信息，请确认后登录！");
        BnException.of(SystemConstant.SYS_TRUE.equals(sysUser.getStatus()), "当前账号已经被禁用，请联系管理员！");
        BnException.of(SystemConstant.SYS_TRUE.equals(sysUser.getDeleted()), "账号已被删除，你无法登录！");
        // The entered password is hashed with the user's stored salt and compared with the stored
        // hash.
        BnException.of(!sysUser.getPassword().equals(Md5Utils.generatePassword(dto.getPassword(), sysUser.getPwdSalt())), "用户名或密码错误！");
        LoginUser loginUser = new LoginUser();
        loginUser.setUser(sysUser);
        loginUser.setLoginType(dto.getLoginType());
        AsyncManager.me().execute(AsyncFactory.recordLogininfor(dto.getUserName(), SystemConstant.LOGIN_SUCCESS, "登录成功"));
        String token = tokenService.createToken(loginUser);

        return UserLoginVo.builder().token(token).build();
    }

}
