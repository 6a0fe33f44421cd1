/*
 * Declares department operations on the MyBatis-Plus IService for SysDept: paged lists, a
 * selection list, key-value tree nodes, save or update, delete, single lookup, and full or
 * top-level lists.
 */
package com.company.certification.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.company.api.java.dto.dept.DeleteDeptDto;
import com.company.api.java.dto.dept.GetDeptDto;
import com.company.api.java.dto.dept.PageDeptDto;
import com.company.api.java.dto.dept.SaveDeptDto;
import com.company.api.java.vo.dept.AllDeptVo;
import com.company.api.java.vo.dept.GetDeptVo;
import com.company.api.java.vo.dept.PageDeptVo;
import com.company.certification.dto.user.PageUserDto;
import com.company.certification.entity.SysDept;
import com.company.api.java.vo.Node;
import com.company.certification.vo.dept.SelectDeptVo;

import java.util.List;

/**
 * <p>
 * 部门表 服务类
 * </p>
 */
public interface SysDeptService extends IService<SysDept> {

    /**
     * 获取部门列表
     * @param page
     * @param pageDeptDto
     */
    IPage<PageDeptVo> getPageDept_bak(Page<PageUserDto> page, PageDeptDto pageDeptDto);

    List<SelectDeptVo> getSelectDept();

    /**
     * 获取部门树
     */
    List<Node> getDeptKeyValue();

    /**
     * Paged department list keyed by a Page of PageDeptDto; the _bak variant takes a Page of
     * PageUserDto instead.
     */
    IPage<PageDeptVo> getPageDept(Page<PageDeptDto> page, PageDeptDto pageDeptDto);

    /**
     * One call covers both insert and update.
     */
    void saveOrUpdateDept(SaveDeptDto saveDeptDto);

    void deleteDept(DeleteDeptDto deleteDeptDto);

    GetDeptVo getGetDept(GetDeptDto getDeptDto);

    List<AllDeptVo> getAllDept();

    /**
     * Same row type as getAllDept, so callers can swap the two lists.
     */
    List<AllDeptVo> getFirstDept();
}
