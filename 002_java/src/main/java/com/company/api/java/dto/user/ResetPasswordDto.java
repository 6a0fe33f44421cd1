/*
 * Request for setting a user's password by user id. Unlike OwnResetPasswordDto, it carries no old
 * password.
 */
package com.company.api.java.dto.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 重置密码参数
 */
@Data
public class ResetPasswordDto implements Serializable {

    private static final long serialVersionUID = -9105555152506659252L;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 新密码
     */
    private String password;
}
