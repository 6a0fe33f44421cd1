/*
 * Marks an update-user request, and it declares no fields of its own.
 */
package com.company.certification.dto.user;

import lombok.Data;

import java.io.Serializable;

/**
 * 更新用户 dto
 */
@Data
public class UpdateUserDto implements Serializable {

    private static final long serialVersionUID = -4288106414852571083L;
}
