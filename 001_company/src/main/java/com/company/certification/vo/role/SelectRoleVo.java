/*
 * One role dropdown option holding an id and a name; Lombok adds accessors, a builder and both
 * constructors, so it can be built or deserialized.
 */
package com.company.certification.vo.role;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 下拉框 角色Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SelectRoleVo implements Serializable {

    private static final long serialVersionUID = 4849352562217603966L;

    /**
     * 角色ID
     */
    private Long roleId;

    /**
     * 角色名称
     */
    private String roleName;
}
