package com.company.certification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.company.certification.entity.SysRoleDept;

/**
 * <p>
 * 角色和部门关联表 服务类
 * </p>
 */
public interface SysRoleDeptService extends IService<SysRoleDept> {

}
