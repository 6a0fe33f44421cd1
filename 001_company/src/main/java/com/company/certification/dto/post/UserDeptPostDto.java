/*
 * Pairs a user id with a post's id and name, giving one entry of a user's posts.
 */
package com.company.certification.dto.post;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户岗位 dto
 */
@Data
public class UserDeptPostDto implements Serializable {

    private static final long serialVersionUID = 1650703155217657944L;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 岗位ID
     */
    private Long postId;

    /**
     * 岗位名称
     */
    private String postName;
}
