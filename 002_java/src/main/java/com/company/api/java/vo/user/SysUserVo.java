/*
 * Carries a user's id, login account and nickname as a serializable value, with Lombok generating
 * its accessors, builder and both constructors.
 */
package com.company.api.java.vo.user;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 用户信息Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysUserVo implements Serializable {

    /**
     * Serialized copies are only read back while this value matches, so keep it when fields change
     * compatibly.
     */
    private static final long serialVersionUID = -6067233552045330488L;

    /**
     * 用户id
     */
    private Long id;

    /**
     * 登录账号
     */
    private String userName;

    /**
     * 用户昵称
     */
    private String nickName;
}
