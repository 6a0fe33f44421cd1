/*
 * Request for a user changing their own password. Unlike ResetPasswordDto, it carries the old
 * password as well as the new one.
 */
package com.company.api.java.dto.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 修改本人密码参数
 */
@Data
public class OwnResetPasswordDto implements Serializable {

    private static final long serialVersionUID = 8162198102007372685L;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 原密码
     */
    private String oldPassword;

    /**
     * 新密码
     */
    private String newPassword;
}
