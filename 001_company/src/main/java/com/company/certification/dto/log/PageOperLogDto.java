/*
 * Holds the filters for a paged query of operation log entries: title, business type, operator
 * name and status, using the codes of SysOperLog.
 */
package com.company.certification.dto.log;

import lombok.Data;

import java.io.Serializable;

/**
 * 分页 操作日志 查询条件
 */
@Data
public class PageOperLogDto implements Serializable {

    private static final long serialVersionUID = 2282294492540812803L;

    /**
     * 操作标题
     */
    private String title;

    /**
     * 业务类型
     */
    private Integer businessType;

    /**
     * 操作人员
     */
    private String operName;

    /**
     * 操作状态
     */
    private Integer status;
}
