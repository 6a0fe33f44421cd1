/*
 * Serializable request carrying post ids in a single String, with Lombok-generated accessors.
 */
package com.company.api.java.dto.post;

import java.io.Serializable;

import lombok.Data;

@Data
public class DeletePostDto implements Serializable{
	private static final long serialVersionUID = -4173144486620404321L;
	private String postIds;
}
