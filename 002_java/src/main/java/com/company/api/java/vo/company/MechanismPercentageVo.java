/*
 * Serializable Lombok data holder pairing a mechanism's id and name with its percentage.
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
public class MechanismPercentageVo implements Serializable {
    private static final long serialVersionUID = -182390382105015460L;
    private Long mechanismId;
    private String mechanismName;
    /**
     * Held as a String rather than a number, so it is not computed here.
     */
    private String percentage;
}
