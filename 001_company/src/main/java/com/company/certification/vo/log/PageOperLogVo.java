/*
 * Holds one row of a paged operation-log listing. Business type and status each appear twice, as
 * an Integer code and a String form, and nothing here keeps the two in step. Lombok supplies
 * accessors, both constructors and a builder.
 */
package com.company.certification.vo.log;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 分页 操作日志 Vo
 **/
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class PageOperLogVo implements Serializable {

    /**
     * Fixed serialization id; keep it unchanged when adding fields so earlier serialized instances
     * still deserialize.
     */
    private static final long serialVersionUID = -356992999994361530L;

    /**
     * ID
     */
    private Long id;

    /**
     * 操作标题
     */
    private String title;

    /**
     * 业务类型
     */
    private Integer businessType;

    /**
     * 业务类型
     */
    private String businessTypeStr;

    /**
     * 操作人员
     */
    private String operName;

    /**
     * 操作地址
     */
    private String operLocation;

    /**
     * 操作状态
     */
    private Integer status;

    /**
     * 操作状态
     */
    private String statusStr;

    /**
     * 创建时间
     */
    private Long createdTime;
}
