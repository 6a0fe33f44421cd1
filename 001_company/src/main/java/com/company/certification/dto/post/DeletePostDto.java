/*
 * Serializable Lombok @Data body carrying the post ids to delete in one string.
 */
package com.company.certification.dto.post;

import lombok.Data;

import java.io.Serializable;

/**
 * 岗位
 */
@Data
public class DeletePostDto implements Serializable {

    private static final long serialVersionUID = -2934523833856629539L;


    private String postIds;
}
