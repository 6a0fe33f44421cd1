/*
 * Request for setting a new password without the old one. The mobile number names the account, and
 * the SMS code is paired with the uuid of the code that was issued.
 */
package com.company.api.java.dto.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 忘记密码参数
 */
@Data
public class ForgetPasswordDto implements Serializable {

    private static final long serialVersionUID = 6472571361208107853L;

    /**
     * 手机号 (登录账号)
     */
    private String mobile;

    /**
     * 短信验证码
     */
    private String smsCode;

    /**
     * 短信验证码的uuid
     */
    private String uuid;

    /**
     * 新密码
     */
    private String password;
}
