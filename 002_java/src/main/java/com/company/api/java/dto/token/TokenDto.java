/*
 * Serializable request body carrying one token string to be checked.
 */
package com.company.api.java.dto.token;

import java.io.Serializable;

import lombok.Data;

/**
 * 校验令牌参数
 */
@Data
public class TokenDto implements Serializable {

    private static final long serialVersionUID = -8052116522155997688L;

    /**
     * 令牌
     */
    private String token;
}
