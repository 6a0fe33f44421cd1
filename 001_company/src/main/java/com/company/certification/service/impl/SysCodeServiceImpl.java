/*
 * Exposes MyBatis-Plus generic CRUD for SysCode through SysCodeMapper as a Spring service and adds
 * no methods of its own.
 */
package com.company.certification.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.certification.entity.SysCode;
import com.company.certification.mapper.SysCodeMapper;
import com.company.certification.service.SysCodeService;

import org.springframework.stereotype.Service;

@Service
public class SysCodeServiceImpl extends ServiceImpl<SysCodeMapper, SysCode> implements SysCodeService {

}
