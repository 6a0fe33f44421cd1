/*
 * The signed-in user as sent to the client: identity and profile fields, a flag for a linked
 * company, the default company id, and roles and permissions as Sets so no string appears twice.
 * Lombok adds the builder, constructors and accessors.
 */
package com.company.certification.vo.user;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Set;

/**
 * 当前登录用户信息 Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LoginUserVo implements Serializable {

    private static final long serialVersionUID = -9192952643464672138L;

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
     * 用户头像
     */
    private String avatar;

    /**
     * 是否关联企业
     */
    private Integer isRelationCompany;

    /**
     * 默认企业ID
     */
    private Long companyId;

    /**
     * 角色集合
     */
    private Set<String> roles;

    /**
     * 权限集合
     */
    private Set<String> permissions;
}
