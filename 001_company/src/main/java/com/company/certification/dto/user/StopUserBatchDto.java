/*
 * Lists the users to disable or enable in one call, as a comma-separated id string such as "4,7".
 */
package com.company.certification.dto.user;

import lombok.Data;

import java.io.Serializable;

/**
 * 批量停用/启用用户 dto
 */
@Data
public class StopUserBatchDto implements Serializable {

    private static final long serialVersionUID = -5548026970582715558L;

    /**
     * 用户ID，多个以逗号分隔
     */
    private String userIds;
}
