/*
 * Exposes the post operations of SysPostApi as a REST controller backed only by SysPostService.
 * The paged query converts the caller's PageVo into a MyBatis-Plus Page, lets the service fill an
 * IPage, and rebuilds an ApiPageVo from that result. The save-or-update, delete and lookup methods
 * pass their DTOs straight through, and getAllPost returns the service's Node list as is.
 */
package com.company.certification.provide;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.api.java.api.SysPostApi;
import com.company.api.java.dto.post.DeletePostDto;
import com.company.api.java.dto.post.GetPostDto;
import com.company.api.java.dto.post.PagePostDto;
import com.company.api.java.dto.post.SaveOrUpdatePostDto;
import com.company.api.java.vo.ApiPageVo;
import com.company.api.java.vo.Node;
import com.company.api.java.vo.post.GetPostVo;
import com.company.api.java.vo.post.PagePostVo;
import com.company.api.page.PageParamVo;
import com.company.api.page.PageVo;
import com.company.certification.service.SysPostService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysPostProvide implements SysPostApi {

    @Resource
    private SysPostService sysPostService;

    /**
     * The pager must be present, since current and size are read without a null check. The builder
     * here is typed with PagePostVo, so the list is checked against that type. The reply pager
     * copies current, size and total from the returned IPage. For example, a result of current 3,
     * size 5 and total 12 gives a pager of 3, 5, 12 and up to five posts in the list.
     */
    @Override
    public ApiPageVo<PagePostVo> getPagePost(@RequestBody PageParamVo<PagePostDto> pageParamVo) {
        //1.定义page自定义类
        PageVo<PagePostDto> pager = pageParamVo.getPager();
        //2.实现mybatis-plus中的page类
        Page<PagePostDto> page = new Page<>(pager.getCurrent(), pager.getSize());

        //3.使用service层进行岗位查询
        IPage<PagePostVo> pagePost = sysPostService.getPagePost(page, pageParamVo.getContent());
        //4.构建返回对象，进行返回
        return ApiPageVo.<PagePostVo>builder()
                .list(pagePost.getRecords())
                .pager(new PageVo<PagePostDto>(
                        pagePost.getCurrent(),
                        pagePost.getSize(),
                        pagePost.getTotal()))
                .build();
    }

    /**
     * A single call both creates and updates; the service decides which from the DTO.
     */
    @Override
    public void saveOrUpdatePost(@RequestBody SaveOrUpdatePostDto saveOrUpdatePostDto) {
        sysPostService.saveOrUpdatePost(saveOrUpdatePostDto);
    }

    @Override
    public void deletePost(@RequestBody DeletePostDto deletePostDto) {
        sysPostService.deletePost(deletePostDto);
    }

    @Override
    public GetPostVo getGetPost(@RequestBody GetPostDto getPostDto) {
        return sysPostService.getGetPost(getPostDto);
    }

    /**
     * Returns posts as generic Node items, the same type SysRoleProvide.getAllRole uses, rather
     * than a post-specific VO.
     */
    @Override
    public List<Node> getAllPost() {
        return sysPostService.getAllPost();
    }
}
