/*
 * Gives SysCompanyManager only the generic CRUD inherited from MyBatis-Plus BaseMapper.
 */
package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.company.certification.entity.SysCompanyManager;

public interface SysCompanyManagerMapper extends BaseMapper<SysCompanyManager> {
}
