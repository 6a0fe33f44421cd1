/*
 * Serializable view pairing a company id with an area's numeric code and name, accessors by
 * Lombok.
 */
package com.company.api.java.vo.company;

import java.io.Serializable;

import lombok.Data;

@Data
public class CompanyAreaVo implements Serializable{
	private static final long serialVersionUID = -1413363035424087488L;

	private Long companyId;
	private Integer areaCode;
	private String areaName;
}
