/*
 * Serializable Lombok data holder carrying one string of company ids.
 */
package com.company.api.java.dto.company;

import lombok.Data;

import java.io.Serializable;

@Data
public class CompanyAreaDto implements Serializable {
    private static final long serialVersionUID = 7048345098912663518L;
    private String companyIds;
}
