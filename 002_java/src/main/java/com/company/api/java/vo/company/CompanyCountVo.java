/*
 * Serializable value object holding a single company count, with Lombok-generated accessors,
 * constructors and builder.
 */
package com.company.api.java.vo.company;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CompanyCountVo implements Serializable {

    private static final long serialVersionUID = -7726495223077975250L;
    /**
     * 企业个数
     */
    private Integer companyCount;

}
