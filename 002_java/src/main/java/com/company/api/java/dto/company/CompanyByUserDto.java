/*
 * Request body naming the user (userId) whose company (企业) is looked up.
 */
package com.company.api.java.dto.company;

import java.io.Serializable;

import lombok.Data;

/**
 * 根据用户查询企业参数
 */
@Data
public class CompanyByUserDto implements Serializable {

    private static final long serialVersionUID = 776739995747719974L;

    /**
     * 用户id
     */
    private Long userId;
}
