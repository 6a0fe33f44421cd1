/*
 * Serializable Lombok bean for one company list row, with builder, accessors and equality
 * generated over every field, including the text fields beside the numeric statuses.
 */
package com.company.api.java.vo.company;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CompanyListVo implements Serializable {

    private static final long serialVersionUID = -7247109764442566748L;
    private Long id;

    private String companyNum;

    private String companyName;

    private String registerAddress;

    private String managerName;

    private String managerNumber;

    private Long createdTime;

    private Integer authenticationStatus;

    /**
     * Set independently of authenticationStatus; nothing in this class derives one from the other.
     */
    private String authenticationStatusStr;

    private Integer status;

    private String statusStr;
}
