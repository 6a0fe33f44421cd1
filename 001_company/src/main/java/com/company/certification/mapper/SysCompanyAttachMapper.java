/*
 * Maps SysCompanyAttach rows with MyBatis-Plus. Generic CRUD is inherited, and two mechanism
 * queries each run the mapped statement that shares the method's name.
 */
package com.company.certification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.company.api.java.vo.company.FirstMechanismVo;
import com.company.certification.dto.company.ChildMechanismDto;
import com.company.certification.entity.SysCompanyAttach;

import java.util.List;

/**
 * 企业附件信息 Mapper 接口
 */
public interface SysCompanyAttachMapper extends BaseMapper<SysCompanyAttach> {

    List<FirstMechanismVo> getMechanismByFirst(Long id);

    List<ChildMechanismDto> getMechanismChildInfo(Long parentId);

}
