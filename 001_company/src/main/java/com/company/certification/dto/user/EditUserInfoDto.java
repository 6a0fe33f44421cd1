/*
 * Carries an avatar and two password strings; Lombok generates accessors, equals, hashCode,
 * toString, both constructors and a builder.
 */
package com.company.certification.dto.user;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class EditUserInfoDto implements Serializable {
    private static final long serialVersionUID = 1963299300690751765L;

    private String avatar;
    private String password;
    private String passwordNew;
}
