/*
 * Detail of one mechanism user. Its fields match MechanismUserDto except password, which this
 * result does not carry, so a fetched user can be copied into an update request.
 */
package com.company.api.java.vo.user;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 机构用户详情Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MechanismUserVo implements Serializable {

    private static final long serialVersionUID = 1025097179083411169L;

    /**
     * 用户id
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
