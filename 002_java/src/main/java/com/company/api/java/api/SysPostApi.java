/*
 * Feign client for post records on the com.company.certification service; each method becomes a
 * POST under certification/sysPost, with the DTO as request body.
 */
package com.company.api.java.api;

import com.company.api.conf.FeignJavaConfiguration;
import com.company.api.java.dto.post.DeletePostDto;
import com.company.api.java.dto.post.GetPostDto;
import com.company.api.java.dto.post.PagePostDto;
import com.company.api.java.dto.post.SaveOrUpdatePostDto;
import com.company.api.java.vo.ApiPageVo;
import com.company.api.java.vo.Node;
import com.company.api.java.vo.post.GetPostVo;
import com.company.api.java.vo.post.PagePostVo;
import com.company.api.page.PageParamVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "com.company.certification", path = "certification", configuration = FeignJavaConfiguration.class)
public interface SysPostApi {

    @PostMapping("/sysPost/getPagePost")
    ApiPageVo<PagePostVo> getPagePost(@RequestBody PageParamVo<PagePostDto> param);

    /**
     * One endpoint serves both insert and update, so the server tells them apart from the DTO
     * contents.
     */
    @PostMapping("/sysPost/saveOrUpdatePost")
    void saveOrUpdatePost(@RequestBody SaveOrUpdatePostDto dto);

    @PostMapping("/sysPost/deletePost")
    void deletePost(@RequestBody DeletePostDto dto);

    @PostMapping("/sysPost/getGetPost")
    GetPostVo getGetPost(@RequestBody GetPostDto dto);

    /**
     * Returns generic Node items instead of a post-specific view, the same element type
     * SysRoleApi.getAllRole returns.
     */
    @PostMapping("/sysPost/getAllPost")
    List<Node> getAllPost();
}
