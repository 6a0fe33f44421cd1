package com.company.certification.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.certification.entity.SysRoleDept;
import com.company.certification.mapper.SysRoleDeptMapper;
import com.company.certification.service.SysRoleDeptService;

import org.springframework.stereotype.Service;

/**
 * 角色和部门关联表 服务实现类
 *
 */
@Service
public class SysRoleDeptServiceImpl extends ServiceImpl<SysRoleDeptMapper, SysRoleDept> implements SysRoleDeptService {

}
