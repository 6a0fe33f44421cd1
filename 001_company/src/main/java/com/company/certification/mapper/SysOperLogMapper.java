/*
 * Reads operation log records, either as a page of PageOperLogVo views filtered by the DTO bound
 * as param, or as entities by id.
 */
package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.certification.dto.log.PageOperLogDto;
import com.company.certification.entity.SysOperLog;
import com.company.certification.vo.log.PageOperLogVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 操作日志 Mapper 接口
 */
public interface SysOperLogMapper extends BaseMapper<SysOperLog> {


    IPage<PageOperLogVo> getPageOperLog(Page<PageOperLogDto> page,@Param("param") PageOperLogDto param);

    /**
     * The ids travel in one String whose format is set by the mapped statement.
     */
    List<SysOperLog> getOperLogByIds(String ids);

}
