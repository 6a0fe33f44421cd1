/*
 * Login request: credentials plus a graphic captcha answer. The uuid names the captcha that was
 * issued, and the Integer loginType chooses between back-office and front-end login.
 */
package com.company.api.java.dto.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户登录参数
 */
@Data
public class UserLoginDto implements Serializable {

    private static final long serialVersionUID = -4934851779564117183L;

    /**
     * 登录账号
     */
    private String userName;

    /**
     * 密码
     */
    private String password;

    /**
     * 图形验证码
     */
    private String code;

    /**
     * 图形验证码的uuid
     */
    private String uuid;

    /**
     * 登录类型 (后台/前台)
     */
    private Integer loginType;
}
