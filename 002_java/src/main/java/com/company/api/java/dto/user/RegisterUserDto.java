/*
 * Registration request. The mobile number serves as the login account, and the SMS code plus its
 * uuid tie the request to a verification code sent earlier.
 */
package com.company.api.java.dto.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户注册参数
 */
@Data
public class RegisterUserDto implements Serializable {

    private static final long serialVersionUID = -4120298576173467996L;

    /**
     * 手机号 (登录账号)
     */
    private String mobile;

    /**
     * 密码
     */
    private String password;

    /**
     * 短信验证码
     */
    private String smsCode;

    /**
     * 短信验证码的uuid
     */
    private String uuid;
}
