/*
 * Feign client for department data on the com.company.certification service, covering paged
 * listing, save-or-update, delete and lookups. Each call is sent as a POST with its DTO as the
 * request body.
 */
package com.company.api.java.api;

import com.company.api.conf.FeignJavaConfiguration;
import com.company.api.java.dto.dept.DeleteDeptDto;
import com.company.api.java.dto.dept.GetDeptDto;
import com.company.api.java.dto.dept.PageDeptDto;
import com.company.api.java.dto.dept.SaveDeptDto;
import com.company.api.java.vo.ApiPageVo;
import com.company.api.java.vo.dept.AllDeptVo;
import com.company.api.java.vo.dept.GetDeptVo;
import com.company.api.java.vo.dept.PageDeptVo;
import com.company.api.page.PageParamVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "com.company.certification", path = "certification", configuration = FeignJavaConfiguration.class)
public interface SysDeptApi {

    @PostMapping("/sysDept/getPageDept")
    ApiPageVo<PageDeptVo> getPageDept(@RequestBody PageParamVo<PageDeptDto> param);

    @PostMapping("/sysDept/saveOrUpdateDept")
    void saveOrUpdateDept(@RequestBody SaveDeptDto dto);

    @PostMapping("/sysDept/deleteDept")
    void deleteDept(@RequestBody DeleteDeptDto dto);

    @PostMapping("/sysDept/getAllDept")
    List<AllDeptVo> getAllDept();

    /**
     * Returns the same AllDeptVo element type as getAllDept; only the server path differs.
     */
    @PostMapping("/sysDept/getFirstDept")
    List<AllDeptVo> getFirstDept();

    /**
     * Unlike the other mappings here this path has no /sysDept segment, so the call posts to
     * certification/getGetDept on the target service.
     */
    @PostMapping("/getGetDept")
    GetDeptVo getGetDept(@RequestBody GetDeptDto dto);
}
