package com.company.api.java.dto.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 新增或修改机构用户参数; id empty means a new user
 */
@Data
public class MechanismUserDto implements Serializable {

    private static final long serialVersionUID = -5083304524545565489L;

    /**
     * 用户id, 为空时新增
     */
    private Long id;

    /**
     * 所属机构id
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
     * 手机号
     */
    private String phoneNumber;

    /**
     * 用户状态
     */
    private Integer status;

    /**
     * 备注
     */
    private String remark;
}
