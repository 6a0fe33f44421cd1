/*
 * Maps user-post links with inherited CRUD plus a batch write whose int result MyBatis sets from
 * the mapped statement.
 */
package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.company.certification.entity.SysUserPost;

import java.util.List;

/**
 * 用户岗位 Mapper 接口
 */
public interface SysUserPostMapper extends BaseMapper<SysUserPost> {

    int batchUserPost(List<SysUserPost> list);

}
