/*
 * Serializable holder for one post row in a paged query result. Lombok generates its getters,
 * setters, equals/hashCode, both constructors and a builder. statusStr is a separate field from
 * status, so code filling status must also set it.
 */
package com.company.api.java.vo.post;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页查询岗位vo
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PagePostVo implements Serializable {

    /**
     * Fixed serialization id. Changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1270807248953074085L;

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
     * 岗位状态名称
     */
    private String statusStr;

    /**
     * 创建时间
     */
    private Long createdTime;

}
