/*
 * Serializable Lombok bean pairing a manager's name with a phone number, both strings that may be
 * null, with builder and both constructors.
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
public class CompanyManagerVo implements Serializable {
    private static final long serialVersionUID = -4842246190994549649L;

    private String managerName;

    private String managerPhoneNumber;

}
