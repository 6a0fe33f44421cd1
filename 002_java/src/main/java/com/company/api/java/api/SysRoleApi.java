/*
 * Feign client for roles on the com.company.certification service, mapping paging, create, update,
 * delete and lookup onto POST requests under certification/sysRole.
 */
package com.company.api.java.api;

import com.company.api.conf.FeignJavaConfiguration;
import com.company.api.java.dto.role.DeleteRoleDto;
import com.company.api.java.dto.role.GetRoleDto;
import com.company.api.java.dto.role.PageRoleDto;
import com.company.api.java.dto.role.SaveRoleDto;
import com.company.api.java.dto.role.UpdateRoleDto;
import com.company.api.java.vo.ApiPageVo;
import com.company.api.java.vo.Node;
import com.company.api.java.vo.role.GetRoleVo;
import com.company.api.java.vo.role.PageRoleVo;
import com.company.api.page.PageParamVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "com.company.certification", path = "certification", configuration = FeignJavaConfiguration.class)
public interface SysRoleApi {

    /**
     * The PageRoleDto filter is wrapped in PageParamVo, and one page of PageRoleVo comes back
     * inside ApiPageVo.
     */
    @PostMapping("/sysRole/getPageRole")
    ApiPageVo<PageRoleVo> getPageRole(@RequestBody PageParamVo<PageRoleDto> param);

    /**
     * Create and update use separate paths and DTO types, so the caller must pick saveRole or
     * updateRole itself.
     */
    @PostMapping("/sysRole/saveRole")
    void saveRole(@RequestBody SaveRoleDto dto);

    @PostMapping("/sysRole/deleteRole")
    void deleteRole(@RequestBody DeleteRoleDto dto);

    @PostMapping("/sysRole/updateRole")
    void updateRole(@RequestBody UpdateRoleDto dto);

    @PostMapping("/sysRole/getRole")
    GetRoleVo getRole(@RequestBody GetRoleDto dto);

    /**
     * Returns plain Node elements, the same shape SysPostApi.getAllPost uses.
     */
    @PostMapping("/sysRole/getAllRole")
    List<Node> getAllRole();
}
