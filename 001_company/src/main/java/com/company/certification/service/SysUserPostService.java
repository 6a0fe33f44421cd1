/*
 * Declares a SysUserPost service that has only the MyBatis-Plus IService CRUD methods.
 */
package com.company.certification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.company.certification.entity.SysUserPost;

public interface SysUserPostService extends IService<SysUserPost> {
}
