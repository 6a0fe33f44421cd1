/*
 * Holds the filters for a paged query of login log entries: account, IP address and login status.
 */
package com.company.certification.dto.log;

import lombok.Data;

import java.io.Serializable;

/**
 * 分页 登录日志 查询条件
 */
@Data
public class PageLoginLogDto implements Serializable {

    private static final long serialVersionUID = 4369439595614057377L;

    /**
     * 用户账号
     */
    private String userName;

    /**
     * 登录IP地址
     */
    private String ipaddr;

    /**
     * 登录状态
     */
    private Integer status;
}
