/*
 * Detail of one post. Its fields match SaveOrUpdatePostDto, so a fetched post can be copied field
 * by field into a save request. postSort and status are Integer values.
 */
package com.company.api.java.vo.post;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 岗位详情Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GetPostVo implements Serializable {

    private static final long serialVersionUID = 661488043344979410L;

    /**
     * 岗位ID
     */
    private Long postId;

    /**
     * 岗位编码
     */
    private String postCode;

    /**
     * 岗位名称
     */
    private String postName;

    /**
     * 岗位排序
     */
    private Integer postSort;

    /**
     * 岗位状态
     */
    private Integer status;

    /**
     * 备注
     */
    private String remark;
}
