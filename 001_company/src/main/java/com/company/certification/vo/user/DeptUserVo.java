/*
 * One row pairing a department's id and name with a user's id, avatar and nickname, so a listing
 * carries both; Lombok @Data adds the accessors.
 */
package com.company.certification.vo.user;

import lombok.Data;

import java.io.Serializable;

/**
 * 部门用户 Vo
 */
@Data
public class DeptUserVo implements Serializable {

    private static final long serialVersionUID = -7597362940615268495L;

    /**
     * 部门ID
     */
    private Long deptId;

    /**
     * 部门名称
     */
    private String deptName;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 用户头像
     */
    private String avatar;

    /**
     * 用户昵称
     */
    private String nickName;
}
