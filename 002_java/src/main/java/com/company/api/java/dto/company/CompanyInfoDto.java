/*
 * Serializable Lombok data holder for a company's name, business license, and registered and
 * business places.
 */
package com.company.api.java.dto.company;

import lombok.Data;

import java.io.Serializable;

@Data
public class CompanyInfoDto implements Serializable {
    private static final long serialVersionUID = 7260838443572981856L;
    private String companyName;
    private String businessLicense;
    private String registerProvince;
    /**
     * Counties are held as Integer, while provinces are String.
     */
    private Integer registerCounty;
    private String businessProvince;
    private Integer businessCounty;
}
