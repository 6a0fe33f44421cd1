/*
 * A mechanism user with the companies they belong to: basic account fields plus a list of
 * CompanyUserVo, one per company. Lombok's equals and toString also compare and print the whole
 * list.
 */
package com.company.api.java.vo.user;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 机构用户及其所在企业Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MechanismUserCompanyVo implements Serializable {

    private static final long serialVersionUID = -7459895485859077131L;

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

    /**
     * 手机号
     */
    private String phoneNumber;

    /**
     * 所在企业
     */
    private List<CompanyUserVo> companyUserVoList;
}
