/*
 * Declares storage, paged listing and deletion of login log records on the MyBatis-Plus IService
 * for SysLogininfor.
 */
package com.company.certification.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.company.certification.dto.log.DeleteLoginLogDto;
import com.company.certification.dto.log.PageLoginLogDto;
import com.company.certification.entity.SysLogininfor;
import com.company.certification.vo.log.PageLoginLogVo;

/**
 * <p>
 * 系统访问日志情况信息表 服务类
 * </p>
 */
public interface SysLogininforService extends IService<SysLogininfor> {

    void insertLogininfor(SysLogininfor sysLogininfor);

    /**
     * Paged query taking a Page of the filter DTO plus the DTO itself.
     */
    IPage<PageLoginLogVo> getPageLoginLog(Page<PageLoginLogDto> page, PageLoginLogDto loginLogDto);

    /**
     * Deletion targets are described by DeleteLoginLogDto.
     */
    void deleteLoginLog(DeleteLoginLogDto deleteLoginLogDto);
}
