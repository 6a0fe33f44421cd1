package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.company.certification.entity.SysRoleDept;

/**
 * 系统角色机构中间表 Mapper 接口
 */
public interface SysRoleDeptMapper extends BaseMapper<SysRoleDept> {

}
