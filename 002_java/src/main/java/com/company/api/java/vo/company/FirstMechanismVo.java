/*
 * Dropdown entry for choosing a mechanism, holding only its id and name. Lombok @Builder and both
 * constructors let callers build it fluently or by position.
 */
package com.company.api.java.vo.company;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 机构下拉Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FirstMechanismVo implements Serializable {

    private static final long serialVersionUID = 5551560670014208268L;

    /**
     * 机构(企业)id
     */
    private Long id;

    /**
     * 机构名称
     */
    private String companyName;
}
