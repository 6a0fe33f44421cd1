/*
 * Serializable request body holding the one user id to look up.
 */
package com.company.api.java.dto.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户查询参数
 */
@Data
public class GetUserDto implements Serializable {

    private static final long serialVersionUID = -4087089004867994527L;

    /**
     * 用户id
     */
    private Long userId;
}
