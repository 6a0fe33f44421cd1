/*
 * Exposes the role operations of SysRoleApi as a REST controller backed only by SysRoleService.
 * The paged query turns the request pager into a MyBatis-Plus Page, passes it with the filter
 * content to the service, and wraps the returned IPage as an ApiPageVo. The create, update, delete
 * and lookup methods pass their DTOs straight through, and getAllRole returns Node items.
 */
package com.company.certification.provide;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.api.java.api.SysRoleApi;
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
import com.company.api.page.PageVo;
import com.company.certification.service.SysRoleService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysRoleProvide implements SysRoleApi {

    @Resource
    private SysRoleService sysRoleService;

    /**
     * The roleDtoPager request must include a pager, since current and size are read from it
     * unchecked. The response pager is rebuilt from the returned IPage. For example, a result with
     * current 1, size 10 and total 7 yields a pager of 1, 10, 7 and seven roles in the list.
     */
    @Override
    public ApiPageVo<PageRoleVo> getPageRole(@RequestBody PageParamVo<PageRoleDto> roleDtoPager) {
        //1.定义page自定义类
        PageVo<PageRoleDto> pager = roleDtoPager.getPager();
        //2.实现mybatis-plus中的page类
        Page<PageRoleDto> page = new Page<>(pager.getCurrent(), pager.getSize());

        //3.使用service层进行角色查询
        IPage<PageRoleVo> roleVoIPage = sysRoleService.getPageRole(page, roleDtoPager.getContent());

        //4.构建返回对象，进行返回
        return ApiPageVo.<PageRoleVo>builder()
                .list(roleVoIPage.getRecords())
                .pager(new PageVo<PageRoleDto>(
                        roleVoIPage.getCurrent(),
                        roleVoIPage.getSize(),
                        roleVoIPage.getTotal()))
                .build();
    }

    /**
     * Roles are created and updated through separate DTOs and service calls, unlike departments
     * and posts, which share one saveOrUpdate method.
     */
    @Override
    public void saveRole(@RequestBody SaveRoleDto saveRoleDto) {
        sysRoleService.saveRole(saveRoleDto);
    }

    @Override
    public void deleteRole(@RequestBody DeleteRoleDto roleDto) {
        sysRoleService.deleteRole(roleDto);
    }

    @Override
    public void updateRole(@RequestBody UpdateRoleDto updateRoleDto) {
        sysRoleService.updateRole(updateRoleDto);
    }

    @Override
    public GetRoleVo getRole(@RequestBody GetRoleDto getRoleDto) {
        return sysRoleService.getRole(getRoleDto);
    }

    /**
     * getAllRole returns generic Node items rather than a role-specific VO, matching
     * SysPostProvide.getAllPost.
     */
    @Override
    public List<Node> getAllRole() {
        return sysRoleService.getAllRole();
    }

}
