package com.company.api.java.dto.company;

import java.io.Serializable;

import lombok.Data;

/**
 * 新增或编辑企业员工参数; userId empty means a new user
 */
@Data
public class EditCompanyUserDto implements Serializable {

    private static final long serialVersionUID = 3759705401434330185L;

    /**
     * 用户id, 为空时新增
     */
    private Long userId;

    /**
     * 企业id (新增时关联)
     */
    private Long companyId;

    /**
     * 登录账号
     */
    private String userName;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 密码 (新增时使用)
     */
    private String password;

    /**
     * 用户状态
     */
    private Integer userStatus;

    /**
     * 岗位id, 逗号分隔
     */
    private String postIds;
}
