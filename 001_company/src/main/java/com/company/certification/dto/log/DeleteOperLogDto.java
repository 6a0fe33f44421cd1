/*
 * Serializable Lombok @Data body holding the operation-log ids to delete as one string.
 */
package com.company.certification.dto.log;

import lombok.Data;

import java.io.Serializable;

/**
 * 系统操作日志
 */
@Data
public class DeleteOperLogDto implements Serializable {

    private static final long serialVersionUID = -4431206841371439163L;

    private String logIds;

}
