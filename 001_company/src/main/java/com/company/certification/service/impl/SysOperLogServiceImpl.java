/*
 * Stores operation-log rows and serves a paged log listing. Inserts go through MyBatis-Plus's
 * inherited save, while the listing runs the mapper's own getPageOperLog query. Each returned
 * record then gets readable business-type and status text from the two enums' getDescByValue
 * lookups.
 */
package com.company.certification.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.certification.dto.log.PageOperLogDto;
import com.company.certification.entity.SysOperLog;
import com.company.certification.entity.enums.DataOperateEnum;
import com.company.certification.entity.enums.OperateStatusEnum;
import com.company.certification.mapper.SysOperLogMapper;
import com.company.certification.service.SysOperLogService;
import com.company.certification.vo.log.PageOperLogVo;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 操作日志记录 服务实现类
 */
@Service
public class SysOperLogServiceImpl extends ServiceImpl<SysOperLogMapper, SysOperLog> implements SysOperLogService {

    /**
     * Needed for the custom getPageOperLog query, which the generic ServiceImpl methods do not
     * offer.
     */
    @Resource
    private SysOperLogMapper sysOperLogMapper;

    @Override
    public void insertOperlog(SysOperLog sysOperLog) {
        this.save(sysOperLog);
    }

    @Override
    public IPage<PageOperLogVo> getPageOperLog(Page<PageOperLogDto> page, PageOperLogDto pageOperLogDto) {
        IPage<PageOperLogVo> pageOperLogVoIPage = sysOperLogMapper.getPageOperLog(page, pageOperLogDto);
        // Records are changed in place, so the page that is returned carries the text fields next
        // to the raw codes.
        pageOperLogVoIPage.getRecords().forEach(pageOperLogVo -> {
            pageOperLogVo.setBusinessTypeStr(DataOperateEnum.getDescByValue(pageOperLogVo.getBusinessType()));
            pageOperLogVo.setStatusStr(OperateStatusEnum.getDescByValue(pageOperLogVo.getStatus()));
        });
        return pageOperLogVoIPage;
    }
}
