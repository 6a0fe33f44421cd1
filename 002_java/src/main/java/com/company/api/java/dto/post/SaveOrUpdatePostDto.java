package com.company.api.java.dto.post;

import java.io.Serializable;

import lombok.Data;

/**
 * 新增或修改岗位参数; postId empty means a new post
 */
@Data
public class SaveOrUpdatePostDto implements Serializable {

    private static final long serialVersionUID = 1844856220580517093L;

    /**
     * 岗位ID, 为空时新增
     */
    private Long postId;

    /**
     * 岗位编码 (保存时按岗位名称的拼音生成)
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
