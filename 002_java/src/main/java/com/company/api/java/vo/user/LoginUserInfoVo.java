/*
 * Profile of the logged-in user: identity, avatar, whether a company is linked (1 or 0) along with
 * the default company id, and two Sets of role keys and permission strings. Because they are Sets,
 * they hold no duplicates.
 */
package com.company.api.java.vo.user;

import java.io.Serializable;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 登录用户信息Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LoginUserInfoVo implements Serializable {

    private static final long serialVersionUID = -2324874536938705103L;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 登录账号
     */
    private String userName;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 头像
     */
    private String avatar;

    /**
     * 是否关联企业: 1 是, 0 否
     */
    private Integer isRelationCompany;

    /**
     * 默认企业id
     */
    private Long companyId;

    /**
     * 角色权限字符
     */
    private Set<String> roles;

    /**
     * 菜单权限标识
     */
    private Set<String> permissions;
}
