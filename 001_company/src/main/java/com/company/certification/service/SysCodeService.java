package com.company.certification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.company.certification.entity.SysCode;

/**
 * <p>
 * 编码表 服务类
 * </p>
 */
public interface SysCodeService extends IService<SysCode> {

}
