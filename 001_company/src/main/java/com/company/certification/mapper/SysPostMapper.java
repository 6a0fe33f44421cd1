/*
 * Reads posts for SysPost: uniqueness probes on name and code, a user's department-post pairs, a
 * paged listing, and lookup by an id String.
 */
package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.api.java.dto.post.PagePostDto;
import com.company.api.java.vo.post.PagePostVo;
import com.company.certification.dto.post.UserDeptPostDto;
import com.company.certification.entity.SysPost;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 岗位信息 Mapper 接口
 */
public interface SysPostMapper extends BaseMapper<SysPost> {


    /**
     * Returns the matching post or null; MyBatis throws if the statement yields several rows.
     */
    SysPost checkPostNameUnique(String postName);

    SysPost checkPostCodeUnique(String postCode);

    List<UserDeptPostDto> getUserDeptPost(Long userId);

    /**
     * 获取岗位信息分页
     */
    IPage<PagePostVo> getPagePost(Page<PagePostDto> page,@Param("param") PagePostDto param);

    List<SysPost> getPostByIds(String ids);
}
