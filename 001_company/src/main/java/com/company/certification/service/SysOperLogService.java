/*
 * Declares writing and paged reading of operation log records on the MyBatis-Plus IService for
 * SysOperLog.
 */
package com.company.certification.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.company.certification.dto.log.PageOperLogDto;
import com.company.certification.entity.SysOperLog;
import com.company.certification.vo.log.PageOperLogVo;

/**
 * <p>
 * 操作日志记录 服务类
 * </p>
 */
public interface SysOperLogService extends IService<SysOperLog> {

    void insertOperlog(SysOperLog sysOperLog);

    /**
     * Paged query: the Page gives position and size, the DTO the filters.
     */
    IPage<PageOperLogVo> getPageOperLog(Page<PageOperLogDto> page, PageOperLogDto pageOperLogDto);
}
