/*
 * Serializable data holder for one company row in a list, with Lombok generating getters, setters,
 * equals, hashCode, toString, a builder and no-argument and all-field constructors.
 */
package com.company.api.java.vo.company;

import com.company.api.java.vo.Node;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MechanismListVo implements Serializable {
    private static final long serialVersionUID = -7247109764442566748L;
    private Long id;
    private String companyNum;
    private String companyName;
    private String companyLogo;
    private Node companyLogoNode;
    /**
     * Nothing here keeps type in step with typeStr, or companyStatus with companyStatusStr, so
     * whoever fills the object sets both.
     */
    private Integer type;
    private String typeStr;
    private Long createdTime;
    private Integer companyStatus;
    private String companyStatusStr;
}
