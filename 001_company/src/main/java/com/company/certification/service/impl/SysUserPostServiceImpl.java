/*
 * Service for SysUserPost that adds no methods of its own; all its operations come from
 * MyBatis-Plus ServiceImpl bound to SysUserPostMapper.
 */
package com.company.certification.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.certification.entity.SysUserPost;
import com.company.certification.mapper.SysUserPostMapper;
import com.company.certification.service.SysUserPostService;

import org.springframework.stereotype.Service;

@Service
public class SysUserPostServiceImpl extends ServiceImpl<SysUserPostMapper, SysUserPost> implements SysUserPostService {
}
