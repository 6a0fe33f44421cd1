/*
 * Serializable request body holding the one post id whose detail is looked up.
 */
package com.company.api.java.dto.post;

import java.io.Serializable;

import lombok.Data;

/**
 * 岗位详情查询参数
 */
@Data
public class GetPostDto implements Serializable {

    private static final long serialVersionUID = 2582559143195200430L;

    /**
     * 岗位ID
     */
    private Long postId;
}
