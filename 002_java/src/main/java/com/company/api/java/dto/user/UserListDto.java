/*
 * Filter for the user list, by login name, nickname, phone number, the Integer type of the user's
 * company and the Integer user status code.
 */
package com.company.api.java.dto.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户列表查询条件
 */
@Data
public class UserListDto implements Serializable {

    private static final long serialVersionUID = -1225859704903176944L;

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
     * 企业类型
     */
    private Integer companyType;

    /**
     * 用户状态
     */
    private Integer status;
}
