package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.company.certification.entity.SysCode;

/**
 * 系统区域,系统码表 Mapper 接口
 */
public interface SysCodeMapper extends BaseMapper<SysCode> {
}
