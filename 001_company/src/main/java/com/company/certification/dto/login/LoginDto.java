/*
 * Carries a login request: account and password, the image captcha answer with the uuid naming
 * that captcha, and a type separating back-office from front-end login.
 */
package com.company.certification.dto.login;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 用户登录 dto
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LoginDto implements Serializable {

    private static final long serialVersionUID = 7796408683443745506L;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 密码
     */
    private String password;

    /**
     * 图片验证码
     */
    private String code;

    /**
     * 验证码唯一标识
     */
    private String uuid;

    /**
     * 登录类型（后台/前台）
     */
    private Integer loginType;
}
