/*
 * Serializable Lombok bean holding a certification number, a disable reason and a creation time,
 * filled through the builder or either constructor.
 */
package com.company.api.java.vo.company;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class GetCertificationResultVo implements Serializable {

    private static final long serialVersionUID = -1171460285772223374L;
    private String authenticationNo;

    private String disableReason;

    private Long createdTime;
}
