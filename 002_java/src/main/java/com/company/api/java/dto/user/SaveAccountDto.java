package com.company.api.java.dto.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 新增或修改账号参数; userId empty means a new account
 */
@Data
public class SaveAccountDto implements Serializable {

    private static final long serialVersionUID = 6130305110030267693L;

    /**
     * 用户id, 为空时新增
     */
    private Long userId;

    /**
     * 登录账号
     */
    private String userName;

    /**
     * 密码
     */
    private String password;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 手机号
     */
    private String phoneNumber;

    /**
     * 部门id, 逗号分隔
     */
    private String deptIds;

    /**
     * 角色id, 逗号分隔
     */
    private String roleIds;

    /**
     * 账号状态
     */
    private Integer status;

    /**
     * 备注
     */
    private String remark;
}
