/*
 * Serializable request pairing a company id with two nested DTOs; when set, those must also be
 * Serializable for Java serialization.
 */
package com.company.api.java.dto.company;

import java.io.Serializable;

import lombok.Data;

@Data
public class SaveCertificationDto implements Serializable {
	private static final long serialVersionUID = -5208848133952240490L;

	private Long companyId;
	private CompanyInfoDto companyInfoDto;
	private CompanyBasicInfoDto companyBasicInfoDto;




}
