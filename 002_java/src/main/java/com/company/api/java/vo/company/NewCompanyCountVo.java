/*
 * Serializable Lombok data holder for four counts of new companies: week, month, quarter and year.
 */
package com.company.api.java.vo.company;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class NewCompanyCountVo implements Serializable {
    private static final long serialVersionUID = 4221241295684914478L;
    /**
     * These are Integer wrappers, so a count that was never set stays null instead of zero.
     */
    private Integer weekCount;
    private Integer monthCount;
    private Integer quarterlyCount;
    private Integer yearCount;
}
