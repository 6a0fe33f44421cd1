/*
 * Serializable Lombok data holder bundling a company id with a CompanyInfoVo and a
 * CompanyBasicInfoVo.
 */
package com.company.api.java.vo.company;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SaveCertificationVo implements Serializable {
    private static final long serialVersionUID = 5201225822437363476L;
    private Long companyId;
    /**
     * Java serialization of this object fails unless both nested types are also Serializable.
     */
    private CompanyInfoVo companyInfoVo;
    private CompanyBasicInfoVo companyBasicInfoVo;
}
