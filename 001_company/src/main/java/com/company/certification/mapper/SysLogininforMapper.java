/*
 * Reads login records, either as a paged query returning PageLoginLogVo views or as an id-based
 * lookup returning full SysLogininfor entities.
 */
package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.certification.dto.log.PageLoginLogDto;
import com.company.certification.entity.SysLogininfor;
import com.company.certification.vo.log.PageLoginLogVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 登录信息 Mapper 接口
 */
public interface SysLogininforMapper extends BaseMapper<SysLogininfor> {

    IPage<PageLoginLogVo> getPageLoginLog(Page<PageLoginLogDto> page,@Param("param") PageLoginLogDto param);

    /**
     * The ids come as one String, not a list, so the caller must format them as the mapped
     * statement expects.
     */
    List<SysLogininfor> getLoginLogByIds(String ids);

}
