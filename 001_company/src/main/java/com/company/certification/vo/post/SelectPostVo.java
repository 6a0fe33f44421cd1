/*
 * Serializable pair of a post id and name; Lombok generates accessors, equality, both constructors
 * and a builder.
 */
package com.company.certification.vo.post;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 查询岗位列表
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SelectPostVo implements Serializable {

    /**
     * A fixed ID lets serialized instances survive compatible class changes.
     */
    private static final long serialVersionUID = 5526223745816825711L;

    /**
     * 岗位id
     */
    private Long postId;
    /**
     * 岗位名称
     */
    private String postName;
}
