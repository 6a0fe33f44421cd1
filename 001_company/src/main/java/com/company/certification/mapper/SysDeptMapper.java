/*
 * Reads departments for SysDept: inherited MyBatis-Plus CRUD, a name-uniqueness probe, lookup by
 * id, a paged listing, and two counts of child departments and users.
 */
package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.company.api.java.dto.dept.PageDeptDto;
import com.company.api.java.vo.dept.PageDeptVo;
import com.company.certification.entity.SysDept;

import org.apache.ibatis.annotations.Param;

/**
 * 部门 Mapper 接口
 */
public interface SysDeptMapper extends BaseMapper<SysDept> {


    SysDept checkDeptNameUnique(@Param("deptName") String deptName,@Param("parentId") Long parentId);

    SysDept selectDeptById(Long deptId);

    /**
     * 获取部门信息分页
     */
    IPage<PageDeptVo> getPageDept(Page<PageDeptDto> page,@Param("param") PageDeptDto param);

    /**
     * 查询部门下的子部门数量
     *
     * @param deptId 部门ID
     * @return 子部门数量
     */
    int hasChildByDeptId(Long deptId);

    /**
     * 查询部门下的用户数量
     *
     * @param deptId 部门ID
     * @return 用户数量
     */
    int checkDeptExistUser(Long deptId);


}
