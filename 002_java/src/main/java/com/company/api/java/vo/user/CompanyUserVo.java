/*
 * One company a user belongs to, used as an element of MechanismUserCompanyVo's list. It holds the
 * company name, an Integer admin flag and the user's role name in that company.
 */
package com.company.api.java.vo.user;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 用户所在企业Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CompanyUserVo implements Serializable {

    private static final long serialVersionUID = 74078409117403744L;

    /**
     * 企业名称
     */
    private String companyName;

    /**
     * 是否管理员, see MechanismRoleEnum
     */
    private Integer isAdmin;

    /**
     * 企业内角色名称
     */
    private String roleName;
}
