/*
 * Filter for the paged account query, by login name, nickname, phone number and Integer status
 * code. The page number and size are not fields of this class.
 */
package com.company.api.java.dto.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 账号分页查询条件
 */
@Data
public class PageAccountDto implements Serializable {

    private static final long serialVersionUID = -5007296922508606807L;

    /**
     * 登录账号
     */
    private String userName;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 手机号
     */
    private String phoneNumber;

    /**
     * 账号状态
     */
    private Integer status;
}
