/*
 * Detail of one account. Its fields match SaveAccountDto, with departments and roles as
 * comma-separated id strings such as "2,7", so a detail can be copied field by field into a save
 * request.
 */
package com.company.api.java.vo.user;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 账号详情Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GetUserVo implements Serializable {

    /**
     * A fixed serialVersionUID. Changing it makes previously serialized accounts unreadable to
     * Java deserialization.
     */
    private static final long serialVersionUID = 6128816767664312098L;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 登录账号
     */
    private String userName;

    /**
     * 密码 (不回显, 为空)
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
