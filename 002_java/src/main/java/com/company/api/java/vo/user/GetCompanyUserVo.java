/*
 * One employee of a company: the user and company ids, login name and nickname, and the posts as
 * comma-separated id and name strings. It also holds the Integer status with its display name.
 */
package com.company.api.java.vo.user;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 企业员工Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GetCompanyUserVo implements Serializable {

    /**
     * Changing this value makes Java deserialization reject instances written with the old one.
     */
    private static final long serialVersionUID = 9051590780684401128L;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 企业id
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
     * 岗位id, 逗号分隔
     */
    private String postIds;

    /**
     * 岗位名称, 逗号分隔
     */
    private String postNames;

    /**
     * 员工状态
     */
    private Integer userStatus;

    /**
     * 员工状态名称
     */
    private String userStatusStr;
}
