/*
 * Serializable result holding one string field; Lombok @Data generates its accessors, equals and
 * hashCode.
 */
package com.company.api.java.dto.company;

import java.io.Serializable;

import lombok.Data;

@Data
public class GetCertificationResultDto implements Serializable {
	private static final long serialVersionUID = -1171460285772223374L;

	/**
	 * 认证公告号
	 */
	private String authenticationNo;

}
