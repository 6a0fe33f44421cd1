/*
 * Declares post operations on the MyBatis-Plus IService for SysPost: save or update, paged and
 * full lists, single lookup, deletion and a user's post text.
 */
package com.company.certification.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.company.api.java.dto.post.GetPostDto;
import com.company.api.java.dto.post.PagePostDto;
import com.company.api.java.dto.post.SaveOrUpdatePostDto;
import com.company.api.java.vo.Node;
import com.company.api.java.vo.post.GetPostVo;
import com.company.api.java.vo.post.PagePostVo;
import com.company.certification.dto.post.DeletePostDto;
import com.company.certification.entity.SysPost;
import com.company.certification.vo.post.SelectPostVo;

import java.util.List;

/**
 * <p>
 * 岗位信息表 服务类
 * </p>
 */
public interface SysPostService extends IService<SysPost> {

    void saveOrUpdatePost(SaveOrUpdatePostDto saveOrUpdatePostDto);

    /**
     * Returns a single String for one user id rather than a list.
     */
    String getUserDeptPost(Long userId);

    List<SelectPostVo> getSelectPost();

    IPage<PagePostVo> getPagePost(Page<PagePostDto> page, PagePostDto pagePostDto);

    /**
     * Two deletePost overloads exist, told apart only by which package's DeletePostDto the caller
     * passes.
     */
    void deletePost(DeletePostDto deletePostDto);

    /**
     * Takes no argument, so what it inserts is fixed by the implementation.
     */
    void insertPost();

    void deletePost(com.company.api.java.dto.post.DeletePostDto deletePostDto);

    GetPostVo getGetPost(GetPostDto getPostDto);

    List<Node> getAllPost();
}
