package com.company.certification.dto.log;

import lombok.Data;

import java.io.Serializable;

/**
 * 登录日志dto
 */
@Data
public class DeleteLoginLogDto implements Serializable {

    /**
     * 日志ID集合
     */
    private String logIds;
}
