/*
 * Exposes the department operations of SysDeptApi as a REST controller backed only by
 * SysDeptService. The paged query turns the request pager into a MyBatis-Plus Page and rebuilds an
 * ApiPageVo from the IPage the service fills. The save, delete and lookup methods pass their DTOs
 * straight through and return the service result unchanged.
 */
package com.company.certification.provide;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.api.java.api.SysDeptApi;
import com.company.api.java.dto.dept.DeleteDeptDto;
import com.company.api.java.dto.dept.GetDeptDto;
import com.company.api.java.dto.dept.PageDeptDto;
import com.company.api.java.dto.dept.SaveDeptDto;
import com.company.api.java.vo.ApiPageVo;
import com.company.api.java.vo.dept.AllDeptVo;
import com.company.api.java.vo.dept.GetDeptVo;
import com.company.api.java.vo.dept.PageDeptVo;
import com.company.api.page.PageParamVo;
import com.company.api.page.PageVo;
import com.company.certification.service.SysDeptService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysDeptProvide implements SysDeptApi {

    @Resource
    private SysDeptService sysDeptService;

    /**
     * The request must carry a pager, since its current and size are read without a null check.
     * The reply's pager is built from the values on the returned IPage, not from the request. For
     * example, a result with current 1, size 20 and total 45 is sent back as a pager reading 1,
     * 20, 45, with that page's records as the list.
     */
    @Override
    public ApiPageVo<PageDeptVo> getPageDept(@RequestBody PageParamVo<PageDeptDto> pageParamVo) {
        //1.定义page自定义类
        PageVo<PageDeptDto> pager = pageParamVo.getPager();
        //2.实现mybatis-plus中的page类
        Page<PageDeptDto> page = new Page<>(pager.getCurrent(), pager.getSize());

        //3.使用service层进行部门查询操作
        IPage<PageDeptVo> pageDeptVoIPage = sysDeptService.getPageDept(page, pageParamVo.getContent());


        //4.构建返回对象，进行返回
        return ApiPageVo.builder()
                .list(pageDeptVoIPage.getRecords())
                .pager(new PageVo<PageDeptDto>(
                        pageDeptVoIPage.getCurrent(),
                        pageDeptVoIPage.getSize(),
                        pageDeptVoIPage.getTotal()))
                .build();
    }

    /**
     * One call covers both creating and updating a department; the service decides which from the
     * DTO. Failures surface only as exceptions, since nothing is returned.
     */
    @Override
    public void saveOrUpdateDept(@RequestBody SaveDeptDto saveDeptDto) {
        sysDeptService.saveOrUpdateDept(saveDeptDto);
    }

    @Override
    public void deleteDept(@RequestBody DeleteDeptDto deleteDeptDto) {
        sysDeptService.deleteDept(deleteDeptDto);
    }

    /**
     * getAllDept and getFirstDept both return AllDeptVo lists, and any difference between them
     * lies entirely in their service queries.
     */
    @Override
    public List<AllDeptVo> getAllDept() {
        return sysDeptService.getAllDept();
    }

    @Override
    public List<AllDeptVo> getFirstDept() {
        return sysDeptService.getFirstDept();
    }

    @Override
    public GetDeptVo getGetDept(@RequestBody GetDeptDto getDeptDto) {
        return sysDeptService.getGetDept(getDeptDto);
    }


}
