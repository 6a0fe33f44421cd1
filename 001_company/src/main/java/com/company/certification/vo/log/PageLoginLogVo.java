/*
 * One row of a paged login-log listing; the raw status code travels with its display text
 * statusStr, and the login time is kept as a Long, not a date type.
 */
package com.company.certification.vo.log;

import lombok.Data;

import java.io.Serializable;

/**
 * 分页 登录日志 Vo
 */
@Data
public class PageLoginLogVo implements Serializable {

    private static final long serialVersionUID = 6783196716977086199L;

    /**
     * ID
     */
    private Long id;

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

    /**
     * 登录状态
     */
    private String statusStr;

    /**
     * 提示消息
     */
    private String msg;

    /**
     * 登录时间
     */
    private Long createdTime;
}
