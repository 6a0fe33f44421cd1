/*
 * Serializable request body holding one user id, named id here rather than userId as in
 * GetUserDto.
 */
package com.company.api.java.dto.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 按id查询用户参数
 */
@Data
public class SysUserDto implements Serializable {

    private static final long serialVersionUID = 6613631759652500854L;

    /**
     * 用户id
     */
    private Long id;
}
