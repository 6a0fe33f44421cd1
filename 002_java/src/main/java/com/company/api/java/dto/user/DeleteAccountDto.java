/*
 * Serializable request body holding the one user id whose account is to be deleted.
 */
package com.company.api.java.dto.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 删除账号参数
 */
@Data
public class DeleteAccountDto implements Serializable {

    private static final long serialVersionUID = 7504044909666167482L;

    /**
     * 用户id
     */
    private Long userId;
}
