/*
 * Serializable value object describing one company as seen by a user: name, authentication status,
 * loan amount and cycle, default flag and authorization number. Status and loan cycle each come as
 * an integer plus a parallel string field. Lombok generates accessors, equals/hashCode, both
 * constructors and a builder.
 */
package com.company.api.java.vo.company;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class CompanyByUserVo implements Serializable {

    /**
     * Fixed version id, so serialized instances stay readable while the class shape is compatible.
     */
    private static final long serialVersionUID = 1894506523689339984L;

    /**
     * id
     */
    private Long id;
    /**
     * 公司名称
     */
    private String companyName;
    /**
     * 状态
     */
    private Integer authenticationStatus;
    /**
     * 状态
     */
    private String authenticationStatusStr;

    /**
     * 贷款额度
     */
    private Long loanMoney;
    /**
     * 贷款周期
     */
    private Integer loanCycle;

    /**
     * 贷款周期
     */
    private String loanCycleStr;
    /**
     * 是否是默认企业
     */
    private Integer isDefault;

    /**
     * 授权书编号
     */
    private String authenticationNo;

}
