/*
 * Login result holding just the token string. Lombok @Builder lets the login code create it in one
 * expression.
 */
package com.company.api.java.vo.login;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 登录返回Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UserLoginVo implements Serializable {

    private static final long serialVersionUID = 3171149612926773109L;

    /**
     * 令牌
     */
    private String token;
}
