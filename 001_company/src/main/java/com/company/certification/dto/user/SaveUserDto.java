/*
 * Carries the form for creating or editing a user, where a null id means create. Departments,
 * posts and roles arrive as comma-separated id strings, for example roleIds "2,3", so one request
 * can name several of each.
 */
package com.company.certification.dto.user;

import lombok.Data;

import java.io.Serializable;

/**
 * 保存用户 dto
 */
@Data
public class SaveUserDto implements Serializable {

    private static final long serialVersionUID = -7763757066899127740L;

    /**
     * 用户ID（为空时新增）
     */
    private Long id;

    /**
     * 用户账号
     */
    private String userName;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 密码
     */
    private String password;

    /**
     * 手机号码
     */
    private String phoneNumber;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 性别
     */
    private Integer sex;

    /**
     * 部门ID，多个以逗号分隔
     */
    private String deptIds;

    /**
     * 岗位ID，多个以逗号分隔
     */
    private String postIds;

    /**
     * 角色ID，多个以逗号分隔
     */
    private String roleIds;

    /**
     * 用户状态
     */
    private Integer status;

    /**
     * 备注
     */
    private String remark;
}
