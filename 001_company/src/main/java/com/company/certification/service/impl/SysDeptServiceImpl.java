/*
 * Creates, updates, soft-deletes, looks up and lists departments through MyBatis-Plus. Custom
 * queries go through the department mapper, and plain CRUD goes through the inherited ServiceImpl
 * methods. Each department keeps a comma-separated ancestors chain made from its parent's chain
 * plus the parent id. An update rebuilds that chain and rewrites it by prefix in every descendant.
 * A name must be unique under its parent, via checkDeptNameUnique, before a save or update. The
 * list queries filter the deleted, status and parentId columns against SystemConstant.SYS_FALSE,
 * and parentId equal to it marks a top-level department.
 */
package com.company.certification.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.api.java.dto.dept.DeleteDeptDto;
import com.company.api.java.dto.dept.GetDeptDto;
import com.company.api.java.dto.dept.PageDeptDto;
import com.company.api.java.dto.dept.SaveDeptDto;
import com.company.api.java.vo.dept.AllDeptVo;
import com.company.api.java.vo.dept.GetDeptVo;
import com.company.api.java.vo.dept.PageDeptVo;
import com.company.certification.constant.SystemConstant;
import com.company.certification.constant.UserConstants;
import com.company.certification.dto.user.PageUserDto;
import com.company.certification.entity.SysDept;
import com.company.certification.entity.enums.StatusEnum;
import com.company.certification.mapper.SysDeptMapper;
import com.company.certification.security.UserInfoUtils;
import com.company.certification.service.SysDeptService;
import com.company.certification.service.SysPostService;
import com.company.api.java.vo.Node;
import com.company.certification.vo.dept.SelectDeptVo;
import com.company.util.exception.BnException;
import com.company.util.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 部门服务实现
 *
 */
@Service
public class SysDeptServiceImpl extends ServiceImpl<SysDeptMapper, SysDept> implements SysDeptService {

    /**
     * Used for the queries that are not plain CRUD: name uniqueness, parent lookup, paging, and
     * child and user counts.
     */
    @Resource
    private SysDeptMapper sysDeptMapper;

    /**
     * Supplies the current user's id, which is stored as the creator of a new department.
     */
    @Resource
    private UserInfoUtils userInfoUtils;

    @Resource
    private SysPostService sysPostService;

    /**
     * 校验部门名称是否唯一
     *
     * @param saveDeptDto 部门信息
     */
    public String checkDeptNameUnique(SaveDeptDto saveDeptDto) {
        // A department without an id becomes -1, so any department already holding this name under
        // this parent counts as a clash; on update the department's own row is not a clash.
        Long deptId = StringUtils.isNull(saveDeptDto.getDeptId()) ? -1L : saveDeptDto.getDeptId();
        SysDept sysDept = sysDeptMapper.checkDeptNameUnique(saveDeptDto.getDeptName(), saveDeptDto.getParentId());
        // The mapper looks up a department by name and parent. For example, when editing
        // department 7 as "Sales" under parent 3, a matching row with id 7 gives "0" and a row
        // with id 9 gives "1".
        if (StringUtils.isNotNull(sysDept) && sysDept.getId().longValue() != deptId.longValue()) {
            return "1";
        }
        return "0";
    }


    @Override
    public IPage<PageDeptVo> getPageDept_bak(Page<PageUserDto> page, PageDeptDto pageDeptDto) {
        return null;
    }

    @Override
    public List<SelectDeptVo> getSelectDept() {

        QueryWrapper<SysDept> queryWrapper = new QueryWrapper();
        // Only active, undeleted top-level departments are selected, so the list holds no
        // sub-departments.
        queryWrapper.eq("deleted", SystemConstant.SYS_FALSE).
                eq("status", SystemConstant.SYS_FALSE).
                //父级查询
                eq("parentId", SystemConstant.SYS_FALSE);
        List<SysDept> sysDepts = list(queryWrapper);
        List<SelectDeptVo> selectDeptVos = new ArrayList<>();
        // No rows gives an empty list, never null.
        if (!CollectionUtils.isEmpty(sysDepts)) {
            selectDeptVos = sysDepts.stream().map(sysDept -> SelectDeptVo.builder().
                    deptId(sysDept.getId()).
                    deptName(sysDept.getDeptName()).
                    build()).
                    collect(Collectors.toList());
        }
        return selectDeptVos;
    }

    @Override
    public List<Node> getDeptKeyValue() {
        QueryWrapper<SysDept> queryWrapper = new QueryWrapper();
        // Unlike getSelectDept there is no parentId filter, so active, undeleted departments of
        // every level come back as id-string and name pairs.
        queryWrapper.eq("status", SystemConstant.SYS_FALSE).
                eq("deleted", SystemConstant.SYS_FALSE);
        List<SysDept> sysDepts = list(queryWrapper);
        List<Node> nodes = new ArrayList<>();
        if (!CollectionUtils.isEmpty(sysDepts)) {
            nodes = sysDepts.stream().map(sysDept -> Node.builder().
                    code(sysDept.getId().toString()).
                    value(sysDept.getDeptName()).
                    build()).
                    collect(Collectors.toList());
        }
        return nodes;
    }

    @Override
    public IPage<PageDeptVo> getPageDept(Page<PageDeptDto> page, PageDeptDto pageDeptDto) {
        // The mapper does the filtering and paging; here only display text is added to the rows of
        // the page.
        IPage<PageDeptVo> pageDeptVoIPage = sysDeptMapper.getPageDept(page, pageDeptDto);
        List<PageDeptVo> pageDeptVoList = pageDeptVoIPage.getRecords();
        List<PageDeptVo> pageDeptVos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(pageDeptVoList)) {
            pageDeptVos = pageDeptVoList.stream().map(pageDeptVo -> {
                // Each row is changed in place, adding the StatusEnum description for its status
                // code, so the same page object is returned with its paging totals as they were.
                pageDeptVo.setStatusStr(StatusEnum.getDescByValue(pageDeptVo.getStatus()));
                return pageDeptVo;
            }).
                    collect(Collectors.toList());
        }
        pageDeptVoIPage.setRecords(pageDeptVos);
        return pageDeptVoIPage;
    }

    @Override
    public void saveOrUpdateDept(SaveDeptDto saveDeptDto) {

        // A missing deptId means create; any deptId means update of that row.
        if (saveDeptDto.getDeptId() == null) {
            // 判断这个部门内是否存在
            BnException.of("1".equals(checkDeptNameUnique(saveDeptDto)),
                    "新增部门'" + saveDeptDto.getDeptName() + "'失败，部门名称已存在！");

            // If no parent row is found, ancestors stays null and the department is saved without
            // a chain.
            SysDept parentDept = sysDeptMapper.selectDeptById(saveDeptDto.getParentId());
            String ancestors = null;
            if (parentDept != null) {
                // A new department is refused under a parent whose status is not DEPT_NORMAL.
                BnException.of(!UserConstants.DEPT_NORMAL.equals(parentDept.getStatus()),
                        "部门停用，不允许新增！");
                // For example, a parent with ancestors "0,3" and parentId 5 gives "0,3,5".
                ancestors = parentDept.getAncestors() + "," + saveDeptDto.getParentId();
            }

            // The id is not set here; it is assigned by save.
            SysDept sysDept = SysDept.builder().
                    deptName(saveDeptDto.getDeptName()).
                    parentId(saveDeptDto.getParentId()).
                    status(saveDeptDto.getStatus()).
                    remark(saveDeptDto.getRemark()).
                    ancestors(ancestors).
                    //当前登陆人
                    createdUser(userInfoUtils.getUserId()).
                    build();
            this.save(sysDept);
        } else {

            // The row is loaded first so that its old ancestors and id can build the old chain
            // below.
            SysDept sysDept = getById(saveDeptDto.getDeptId());
            BnException.of(sysDept == null, "查询部门信息为空,无法更改部门信息");
            // The check uses the new name and the new parent, and the department's own row is
            // excluded.
            BnException.of("1".equals(checkDeptNameUnique(saveDeptDto)),
                    "修改部门'" + saveDeptDto.getDeptName() + "'失败，部门名称已存在！");
            // 下级部门的祖级列表以本部门的祖级列表加本部门id开头，顶级部门的祖级列表读作 "0"
            String oldChain = (StringUtils.isEmpty(sysDept.getAncestors()) ? "0" : sysDept.getAncestors()) + "," + sysDept.getId();

            // These fields always take the values from the request.
            sysDept.setDeptName(saveDeptDto.getDeptName());
            sysDept.setStatus(saveDeptDto.getStatus());
            sysDept.setRemark(saveDeptDto.getRemark());


            // Ancestors are rebuilt from the given parent on every update, by the same rule as on
            // create. The chains of its descendants then follow.
            SysDept parentDept = sysDeptMapper.selectDeptById(saveDeptDto.getParentId());
            String ancestors = null;
            if (parentDept != null) {
                // Moving a department under a parent that is not DEPT_NORMAL is refused with the
                // same message used on create.
                BnException.of(!UserConstants.DEPT_NORMAL.equals(parentDept.getStatus()),
                        "部门停用，不允许新增！");
                ancestors = parentDept.getAncestors() + "," + saveDeptDto.getParentId();
            }
            //设置父级
            sysDept.setParentId(saveDeptDto.getParentId());
            sysDept.setAncestors(ancestors);


            // The department is written before its descendants, and its new chain is then reused
            // for them.
            this.updateById(sysDept);
            // updateById writes no null, so without a parent found the stored chain stays as it was
            String newChain = ancestors == null ? oldChain : ancestors + "," + sysDept.getId();
            // Descendants are touched only when the chain really changed. For example, with old
            // chain "0,3,7" and department 7 moved under 5 whose ancestors are "0,5", the new
            // chain is "0,5,7".
            if (!newChain.equals(oldChain)) {
                QueryWrapper<SysDept> childWrapper = new QueryWrapper<>();
                // The trailing comma in the prefix keeps "0,3,7" from matching "0,3,70,...". The
                // eq case catches direct children, whose ancestors equal the old chain exactly.
                childWrapper.likeRight("ancestors", oldChain + ",").or().eq("ancestors", oldChain);
                for (SysDept child : list(childWrapper)) {
                    // Only the old prefix is replaced and the rest of the chain is kept:
                    // "0,3,7,12" becomes "0,5,7,12", and "0,3,7" becomes "0,5,7". Each descendant
                    // is updated separately.
                    child.setAncestors(newChain + child.getAncestors().substring(oldChain.length()));
                    this.updateById(child);
                }
            }
        }
    }

    @Override
    public void deleteDept(DeleteDeptDto deleteDeptDto) {
        // The checks run in order: the department exists, it has no child departments, and it has
        // no users. The first that fails throws.
        SysDept sysDept = this.getById(deleteDeptDto.getDeptId());
        BnException.of(sysDept == null, "没有找到该部门信息！");
        //校验有无子部门
        BnException.of(hasChildByDeptId(deleteDeptDto.getDeptId()), "存在下级部门,不允许删除！");
        //部门内是否有用户
        BnException.of(checkDeptExistUser(deleteDeptDto.getDeptId()), "部门存在用户,不允许删除！");
        // This is a soft delete: the row stays and only the deleted flag is set.
        sysDept.setDeleted(SystemConstant.SYS_TRUE);
        this.updateById(sysDept);
    }

    /**
     * 查询部门是否存在子部门
     *
     * @param deptId 部门ID
     * @return 结果 true 存在 false 不存在
     */
    public boolean hasChildByDeptId(Long deptId) {
        // The mapper returns a count, and any value above zero means at least one child.
        int result = sysDeptMapper.hasChildByDeptId(deptId);
        return result > 0;
    }

    /**
     * 查询部门是否存在用户
     *
     * @param deptId 部门ID
     * @return 结果 true 存在 false 不存在
     */
    public boolean checkDeptExistUser(Long deptId) {
        // The user count from the mapper works the same way: above zero means the department has
        // users.
        int result = sysDeptMapper.checkDeptExistUser(deptId);
        return result > 0;
    }

    @Override
    public GetDeptVo getGetDept(GetDeptDto getDeptDto) {
        // Only id, name, parent, remark and status are copied; the ancestors chain is not
        // returned.
        SysDept sysDept = this.getById(getDeptDto.getDeptId());
        BnException.of(sysDept == null, "没有找到该部门信息！");

        GetDeptVo getDeptVo = new GetDeptVo();
        getDeptVo.setDeptId(sysDept.getId());
        getDeptVo.setDeptName(sysDept.getDeptName());
        getDeptVo.setParentId(sysDept.getParentId());
        getDeptVo.setRemark(sysDept.getRemark());
        getDeptVo.setStatus(sysDept.getStatus());
        return getDeptVo;
    }

    @Override
    public List<AllDeptVo> getAllDept() {

        // The result is one flat list: each top-level department, then its direct children with a
        // "--" name prefix. Both levels are ordered by orderNum, and deeper levels are not
        // included.
        List<AllDeptVo> allDeptVos = new ArrayList<>();
        QueryWrapper<SysDept> queryWrapper = new QueryWrapper();
        queryWrapper
                .eq("parentId",SystemConstant.SYS_FALSE)
                .eq("deleted",SystemConstant.SYS_FALSE)
                .orderByAsc("orderNum");
        List<SysDept> list = this.list(queryWrapper);

        if(!CollectionUtils.isEmpty(list)){
            for (SysDept sysDept : list) {
                AllDeptVo allDeptVo = new AllDeptVo();
                allDeptVo.setDeptId(sysDept.getId());
                allDeptVo.setDeptName(sysDept.getDeptName());
                allDeptVos.add(allDeptVo);

                // A new wrapper is built for each parent so that the previous parent's conditions
                // do not pile up; this costs one extra query per top-level department.
                queryWrapper = new QueryWrapper();
                queryWrapper
                        .eq("parentId",sysDept.getId())
                        .eq("deleted",SystemConstant.SYS_FALSE)
                        .orderByAsc("orderNum");
                List<SysDept> childDepts = this.list(queryWrapper);
                if(!CollectionUtils.isEmpty(childDepts)){
                    for (SysDept dept : childDepts) {
                        AllDeptVo child = new AllDeptVo();
                        child.setDeptId(dept.getId());
                        child.setDeptName("--"+dept.getDeptName());
                        allDeptVos.add(child);
                    }
                }
            }
        }
        return allDeptVos;
    }

    @Override
    public List<AllDeptVo> getFirstDept() {

        // This is the same top-level query as getAllDept, without the child rows.
        List<AllDeptVo> allDeptVos = new ArrayList<>();
        QueryWrapper<SysDept> queryWrapper = new QueryWrapper();
        queryWrapper
                .eq("parentId",SystemConstant.SYS_FALSE)
                .eq("deleted",SystemConstant.SYS_FALSE)
                .orderByAsc("orderNum");
        List<SysDept> list = this.list(queryWrapper);

        if(!CollectionUtils.isEmpty(list)){
            for (SysDept sysDept : list) {
                AllDeptVo allDeptVo = new AllDeptVo();
                allDeptVo.setDeptId(sysDept.getId());
                allDeptVo.setDeptName(sysDept.getDeptName());
                allDeptVos.add(allDeptVo);
            }
        }
        return allDeptVos;
    }
}
