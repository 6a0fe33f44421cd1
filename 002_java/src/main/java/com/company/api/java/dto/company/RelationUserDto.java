/*
 * Pairs a company id with an existing account's login name, so the link names the account by its
 * login name rather than by a user id.
 */
package com.company.api.java.dto.company;

import java.io.Serializable;

import lombok.Data;

/**
 * 企业关联已有账号参数
 */
@Data
public class RelationUserDto implements Serializable {

    private static final long serialVersionUID = -3074130676816175670L;

    /**
     * 企业id
     */
    private Long companyId;

    /**
     * 被关联的登录账号
     */
    private String userName;
}
