/*
 * Serializable holder for a user's main company id and name, plus its authentication status as a
 * code and display text.
 */
package com.company.api.java.vo.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户主公司id和主公司名称返回vo
 */
@Data
public class MainCompanyIdVo implements Serializable {

    private static final long serialVersionUID = 6525683964218521603L;

    private Long companyId;

    private String companyName;

    private Integer authenticationStatus;

    private String authenticationStatusStr;

}
