/*
 * Session record cached in Redis under its token uuid, holding the login type and the full
 * SysUser; TokenService creates, reads and deletes it.
 */
package com.company.certification.security;

import com.company.certification.entity.SysUser;

import java.io.Serializable;

import lombok.Data;

/**
 * 登录用户身份信息，缓存在 redis 中
 */
@Data
public class LoginUser implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户唯一标识，即令牌中携带的 uuid
     */
    private String token;

    /**
     * 登录类型
     */
    private Integer loginType;

    /**
     * 用户信息
     */
    private SysUser user;
}
