/*
 * One row of a paged user listing; a user can be in several departments, so deptIds holds their
 * ids as one comma-separated string rather than a list, and createdTime is a Long.
 */
package com.company.certification.vo.user;

import lombok.Data;

import java.io.Serializable;

/**
 * 分页 用户 Vo
 */
@Data
public class PageUserVo implements Serializable {

    private static final long serialVersionUID = -920282425730423895L;

    /**
     * 用户ID
     */
    private Long userId;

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
     * 用户状态
     */
    private Integer status;

    /**
     * 创建时间
     */
    private Long createdTime;
}
