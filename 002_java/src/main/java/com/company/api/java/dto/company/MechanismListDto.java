/*
 * Serializable holder of list filter fields, with accessors generated by Lombok @Data.
 */
package com.company.api.java.dto.company;

import java.io.Serializable;

import lombok.Data;

@Data
public class MechanismListDto implements Serializable {

    private static final long serialVersionUID = -3403951758672845644L;

    /**
     * 名称
     */
    private String companyName;


    /**
     * Boxed Integer like companyStatus, so either can stay null.
     */
    private Integer type;

    private Integer companyStatus;


    /**
     * 等级
     */
    private String grade;


    /**
     * 创建时间大于
     */
    private Long createdTimeUP;

    /**
     * 创建时间小于
     */
    private Long createdTimeDown;


}
