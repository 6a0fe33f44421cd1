/*
 * Holds a company's name, license, and register and business locations as a Lombok bean with
 * builder, accessors, equality and both constructors; every field may be null.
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
public class CompanyInfoVo implements Serializable {
    private static final long serialVersionUID = -13601080952900854L;

    private String companyName;

    private String businessLicense;

    private String registerProvince;

    private Integer registerCounty;

    private String businessProvince;

    private Integer businessCounty;
}
