/*
 * Holds the filters for a paged user query: account, nickname, phone number, status and the
 * department to restrict the results to.
 */
package com.company.certification.dto.user;

import lombok.Data;

import java.io.Serializable;

/**
 * 分页 用户 查询条件
 */
@Data
public class PageUserDto implements Serializable {

    private static final long serialVersionUID = -456201631514091808L;

    /**
     * 用户账号
     */
    private String userName;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 手机号码
     */
    private String phoneNumber;

    /**
     * 用户状态
     */
    private Integer status;

    /**
     * 部门ID
     */
    private Long deptId;
}
