/*
 * Manages company and institution records, their parent/child links and the certification
 * submission flow, on top of MyBatis-Plus. Institution writes go to the company table and to an
 * attach row whose parentId holds the parent's attach row id, not its company id, so reads such as
 * getMechanismDetail translate it back. Certification saves or updates the company and its
 * manager, links a new company to the current token user, then posts the company id and a fresh
 * authentication number to the audit URL inside one transaction. Most reporting and list methods
 * delegate to SysCompanyMapper queries. The default company is stored per user-company link, where
 * SYS_FALSE in isDefault marks the main company.
 */
package com.company.certification.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.api.java.dto.company.CompanyAreaDto;
import com.company.api.java.dto.company.CompanyBasicInfoDto;
import com.company.api.java.dto.company.CompanyByUserDto;
import com.company.api.java.dto.company.CompanyDetailDto;
import com.company.api.java.dto.company.CompanyInfoDto;
import com.company.api.java.dto.company.CompanyListDto;
import com.company.api.java.dto.company.FirstMechanismDto;
import com.company.api.java.dto.company.GetCertificationInfoDto;
import com.company.api.java.dto.company.GetCertificationResultDto;
import com.company.api.java.dto.company.MainCompanyDto;
import com.company.api.java.dto.company.MechanismDetailDto;
import com.company.api.java.dto.company.MechanismDto;
import com.company.api.java.dto.company.MechanismListDto;
import com.company.api.java.dto.company.SaveCertificationDto;
import com.company.api.java.vo.Node;
import com.company.api.java.vo.company.CompanyAreaVo;
import com.company.api.java.vo.company.CompanyBasicInfoVo;
import com.company.api.java.vo.company.CompanyByUserVo;
import com.company.api.java.vo.company.CompanyDetailVo;
import com.company.api.java.vo.company.CompanyInfoVo;
import com.company.api.java.vo.company.CompanyListVo;
import com.company.api.java.vo.company.CompanyManagerVo;
import com.company.api.java.vo.company.FirstMechanismVo;
import com.company.api.java.vo.company.GetCertificationResultVo;
import com.company.api.java.vo.company.MechanismDetailVo;
import com.company.api.java.vo.company.MechanismListVo;
import com.company.api.java.vo.company.MechanismPercentageVo;
import com.company.api.java.vo.company.NewCompanyCountVo;
import com.company.api.java.vo.company.SaveCertificationVo;
import com.company.api.java.vo.user.MainCompanyIdVo;
import com.company.certification.common.utils.RestTemplateUtils;
import com.company.certification.constant.SystemConstant;
import com.company.certification.dictionary.DictInit;
import com.company.certification.dto.company.ChildMechanismDto;
import com.company.certification.dto.company.InitiateAuditDto;
import com.company.certification.entity.SysCompany;
import com.company.certification.entity.SysCompanyAttach;
import com.company.certification.entity.SysCompanyManager;
import com.company.certification.entity.SysCompanyUser;
import com.company.certification.entity.enums.AuthenticationStatusEnum;
import com.company.certification.entity.enums.CompanyTypeEnum;
import com.company.certification.entity.enums.StatusEnum;
import com.company.certification.framework.redis.RedisCache;
import com.company.certification.mapper.SysCompanyAttachMapper;
import com.company.certification.mapper.SysCompanyMapper;
import com.company.certification.security.service.TokenService;
import com.company.certification.service.SysCompanyAttachService;
import com.company.certification.service.SysCompanyManagerService;
import com.company.certification.service.SysCompanyService;
import com.company.certification.service.SysCompanyUserService;
import com.company.util.exception.BnException;
import com.company.util.util.MathematicsUtils;
import com.company.util.util.Md5Utils;
import com.company.util.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Spring service whose inherited ServiceImpl methods (save, getById, updateById, getOne) act on
 * SysCompany rows, while the injected services handle attach, manager and user-company rows.
 */
@Service
public class SysCompanyServiceImpl extends ServiceImpl<SysCompanyMapper, SysCompany> implements SysCompanyService {

    @Resource
    private SysCompanyMapper sysCompanyMapper;

    @Resource
    private SysCompanyAttachService sysCompanyAttachService;

    /**
     * Used only by getChildMechanismCount to load the child rows of an institution.
     */
    @Resource
    private SysCompanyAttachMapper sysCompanyAttachMapper;

    @Resource
    private SysCompanyManagerService sysCompanyManagerService;

    @Resource
    private SysCompanyUserService sysCompanyUserService;

    /**
     * Supplies the current user id, which saveCertificationInfo, setMainCompany and getMainCompany
     * all depend on.
     */
    @Resource
    private TokenService tokenService;

    @Resource
    private RedisCache redisCache;

    /**
     * Target of the POST that starts an audit, read from the configuration property
     * audit.initiate-audit-url and used only at the end of saveCertificationInfo.
     */
    @Value("${audit.initiate-audit-url}")
    private String initiateAuditUrl;


    /**
     * 查询机构列表信息
     *
     * @param page
     * @param mechanismListDto
     * @return
     */
    @Override
    public IPage<MechanismListVo> getMechanismList(Page<MechanismListDto> page, MechanismListDto mechanismListDto) {
        // Paging is applied by the mapper through the passed Page, which also carries the result
        // total.
        return sysCompanyMapper.getMechanismList(page, mechanismListDto);
    }

    /**
     * 获取所有的1级机构
     *
     * @return
     */
    @Override
    public List<FirstMechanismVo> getFirstGradeMechanism() {
        // Top-level institutions come straight from the mapper; getAllMechanism and the
        // new-institution flow build on this level.
        return sysCompanyMapper.getFirstGradeMechanism();
    }

    /**
     * 新增或更新机构
     *
     * @param mechanismDto
     */
    @Override
    public void addOrUpdateCompany(MechanismDto mechanismDto) {
        //新增机构
        if (StringUtils.isEmpty(mechanismDto.getId())) {

            // Province fields are fixed to one value, while the county fields hold the text form
            // of the DTO's address codes; the logo object is stored as JSON text and companyNum is
            // the current millisecond timestamp as text. getRegisterAddress and getBusinessAddress
            // must be non-null or toString throws.
            SysCompany sysCompany = SysCompany.builder().businessLicense(mechanismDto.getBusinessLicense())
                    .companyLogo(JSON.toJSONString(mechanismDto.getCompanyLogo()))
                    .companyName(mechanismDto.getCompanyName())
                    .registerProvince("chongqing")
                    .registerCounty(mechanismDto.getRegisterAddress().toString())
                    .businessProvince("chongqing")
                    .businessCounty(mechanismDto.getBusinessAddress().toString())
                    .contact(mechanismDto.getContact())
                    .contactMobile(mechanismDto.getContactMobile())
                    .companyStatus(mechanismDto.getCompanyStatus())
                    .companyType(CompanyTypeEnum.MECHANISM.getValue())
                    .companyNum(Long.toString(System.currentTimeMillis()))
                    .build();
            //保存机构信息
            save(sysCompany);
            //保存机构的上下级信息
            if (StringUtils.isEmpty(mechanismDto.getParentId())) {
                //不存在上级，是1级机构
                SysCompanyAttach sysCompanyAttach = SysCompanyAttach.builder().companyId(sysCompany.getId())
                        .parentId(SystemConstant.SYS_FALSE.longValue()).grade(SystemConstant.SYS_FALSE)
                        .type(mechanismDto.getType())
                        .build();
                //保存
                sysCompanyAttachService.save(sysCompanyAttach);
            } else {
                //查询上级的id
                QueryWrapper<SysCompanyAttach> queryWrapper = new QueryWrapper<>();
                // The parent's attach row is found by its company id, and a missing parent stops
                // the call with BnException.
                queryWrapper.eq("companyId", mechanismDto.getParentId());
                //查询上级的机构
                SysCompanyAttach one = sysCompanyAttachService.getOne(queryWrapper);
                //上级不存在
                BnException.of(one == null, "系统异常，请重试");

                // The child stores the parent's attach row id (one.getId()) rather than its
                // company id, and grade SYS_TRUE marks it as below top level whatever the parent's
                // own grade is.
                SysCompanyAttach sysCompanyAttach = SysCompanyAttach.builder().companyId(sysCompany.getId())
                        .parentId(one.getId())
                        .grade(SystemConstant.SYS_TRUE)
                        .type(mechanismDto.getType())
                        .build();


                sysCompanyAttachService.save(sysCompanyAttach);
            }
        } else {
            //编辑机构
            SysCompany sysCompany = getById(mechanismDto.getId());
            //判断机构是否存在
            BnException.of(sysCompany == null, "查询机构信息异常，请重试");
            //复制机构信息
            BeanUtils.copyProperties(mechanismDto, sysCompany);
            //修改地址
            sysCompany.setRegisterCounty(mechanismDto.getRegisterAddress().toString());
            sysCompany.setBusinessCounty(mechanismDto.getBusinessAddress().toString());
            // BeanUtils.copyProperties only copies properties with matching names and assignable
            // types, so the address codes and the logo object are converted and set by hand; the
            // logo becomes JSON text, matching the add branch and the parse in getMechanismDetail.
            sysCompany.setCompanyLogo(JSON.toJSONString(mechanismDto.getCompanyLogo()));
            updateById(sysCompany);
            //查询上下级机构信息
            QueryWrapper<SysCompanyAttach> queryWrapper = new QueryWrapper<>();
            // The institution's existing attach row is loaded so its type and parent can be
            // changed in place rather than inserting a second link.
            queryWrapper.eq("companyId", sysCompany.getId());
            SysCompanyAttach one = sysCompanyAttachService.getOne(queryWrapper);
            BnException.of(one == null, "系统异常，请重试");
            //取出对应上级机构的id（上级为空或0时是1级机构）
            Long parentId = SystemConstant.SYS_FALSE.longValue();
            // A null, empty or SYS_FALSE parent id keeps parentId at SYS_FALSE, making the
            // institution top level; otherwise the parent's attach row id replaces the company id
            // that was passed in.
            if (!StringUtils.isEmpty(mechanismDto.getParentId()) && mechanismDto.getParentId() != SystemConstant.SYS_FALSE.longValue()) {
                queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("companyId", mechanismDto.getParentId());
                SysCompanyAttach parent = sysCompanyAttachService.getOne(queryWrapper);
                //判断数据存不存在
                BnException.of(parent == null, "系统异常，请重试");
                parentId = parent.getId();
            }
            //修改上下级关系
            one.setType(mechanismDto.getType());
            one.setParentId(parentId);
            // Example: a parent company 12 whose attach row id is 3 gives parentId 3 and grade
            // SYS_TRUE; no parent gives parentId and grade both SYS_FALSE.
            one.setGrade(parentId.equals(SystemConstant.SYS_FALSE.longValue()) ? SystemConstant.SYS_FALSE : SystemConstant.SYS_TRUE);
            //进行修改
            sysCompanyAttachService.updateById(one);
        }
    }

    /**
     * 查询企业数量
     *
     * @return
     */
    @Override
    public Integer getCompanyCount() {
        // The counting rule lives entirely in the mapper query.
        return sysCompanyMapper.getCompanyCount();
    }

    /**
     * 查询企业列表信息
     *
     * @param page
     * @param companyListDto
     * @return
     */
    @Override
    public IPage<CompanyListVo> getCompanyList(Page<CompanyListDto> page, CompanyListDto companyListDto) {
        return sysCompanyMapper.getCompanyList(page, companyListDto);
    }

    /**
     * 查询所有1级机构及其下级机构
     *
     * @return
     */
    @Override
    public List<FirstMechanismVo> getAllMechanism() {

        //查询机构
        List<FirstMechanismVo> firstMechanismVos = getFirstGradeMechanism();
        //存放返回值
        List<FirstMechanismVo> firstMechanismVoList = new ArrayList<>();
        // Builds a flat list in display order: each first-level institution is followed directly
        // by its children, whose names get a "--" prefix, for example A, --A1, --A2, B.
        if (!CollectionUtils.isEmpty(firstMechanismVos)) {
            for (FirstMechanismVo firstMechanismVo : firstMechanismVos) {
                //存在机构,保存1级机构
                firstMechanismVoList.add(firstMechanismVo);
                //准备要合入的参数
                FirstMechanismDto firstMechanismDto = new FirstMechanismDto();
                firstMechanismDto.setId(firstMechanismVo.getId());
                // One query per first-level institution fetches its children, so the number of
                // queries grows with the number of top-level institutions.
                List<FirstMechanismVo> mechanismByFirst = sysCompanyAttachService.getMechanismByFirst(firstMechanismDto);
                //判断是否有下级机构
                if (!CollectionUtils.isEmpty(mechanismByFirst)) {
                    for (FirstMechanismVo companyVo : mechanismByFirst) {
                        // The prefix is written onto the returned objects themselves, so the names
                        // in the result are display text, not stored names.
                        companyVo.setCompanyName("--" + companyVo.getCompanyName());
                        firstMechanismVoList.add(companyVo);
                    }
                }
            }
        }
        return firstMechanismVoList;
    }

    /**
     * 机构占比饼状图
     *
     * @return
     */
    @Override
    public List<MechanismPercentageVo> getMechanismPercentage() {
        //查询所有机构
        List<MechanismPercentageVo> mechanismPercentageVoList = sysCompanyMapper.getMechanismPercentages();
        //查询所有机构数量
        Integer mechanismCount = sysCompanyAttachService.getAllMechanismCount();
        // Stays empty when the mapper returns no institutions.
        List<MechanismPercentageVo> mechanismPercentageVos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mechanismPercentageVoList)) {
            //存在机构
            mechanismPercentageVos = mechanismPercentageVoList.stream().map(mechanismPercentageVo -> {
                //查询下级机构
                Integer childMechanismCount = getChildMechanismCount(mechanismPercentageVo.getMechanismId());
                // Each institution's share is its child count divided by the total from
                // getAllMechanismCount, times 100, turned into text; for example a quotient of
                // 0.25 becomes "25.0".
                mechanismPercentageVo.setPercentage(String.valueOf(MathematicsUtils.getDivision(childMechanismCount, mechanismCount) * 100.0));
                // The mapper's objects are updated in place and collected into a new list in the
                // same order.
                return mechanismPercentageVo;
            }).collect(Collectors.toList());
        }
        return mechanismPercentageVos;
    }

    /**
     * 查询下级机构数量
     *
     * @param mechanismId
     * @return
     */
    public Integer getChildMechanismCount(Long mechanismId) {
        // Counts the rows the mapper returns for the institution; a null or empty result gives 0.
        List<ChildMechanismDto> childMechanismDtos = sysCompanyAttachMapper.getMechanismChildInfo(mechanismId);

        if (!CollectionUtils.isEmpty(childMechanismDtos)) {
            return childMechanismDtos.size();
        }
        return 0;
    }

    /**
     * 查询各个机构对应的城市占比
     *
     * @param companyAreaDto
     * @return
     */
    @Override
    public List<CompanyAreaVo> getCompanyArea(CompanyAreaDto companyAreaDto) {
        // Only the company id list from the DTO reaches the mapper.
        return sysCompanyMapper.getCompanyArea(companyAreaDto.getCompanyIds());
    }

    /**
     * 查询新增企业信息
     */
    @Override
    public NewCompanyCountVo getNewCompany() {
        // The whole result shape is produced by the mapper query.
        return sysCompanyMapper.getNewCompany();
    }

    /**
     * 查看机构详情
     *
     * @param mechanismDetailDto
     * @return
     */
    @Override
    public MechanismDetailVo getMechanismDetail(MechanismDetailDto mechanismDetailDto) {
        //查询企业id不存在，抛出异常
        BnException.of(mechanismDetailDto == null || mechanismDetailDto.getId() == null, "查询机构信息异常,请重试");
        // Both a null DTO and a null id are rejected before the lookup.
        SysCompany sysCompany = sysCompanyMapper.getMechanismDetail(mechanismDetailDto.getId());
        //查询机构不存在
        BnException.of(sysCompany == null, "查询机构信息异常，请重试");
        MechanismDetailVo mechanismDetailVo = new MechanismDetailVo();
        // Fields with matching names and types are copied; the address codes, parent and logo need
        // the conversions below.
        BeanUtils.copyProperties(sysCompany, mechanismDetailVo);
        //获取企业地址信息
        mechanismDetailVo.setRegisterAddress(Integer.valueOf(sysCompany.getRegisterCounty()));
        // The county fields hold address codes as text, so Integer.valueOf turns them back into
        // numbers and throws NumberFormatException on non-numeric text.
        mechanismDetailVo.setBusinessAddress(Integer.valueOf(sysCompany.getBusinessCounty()));
        //查询机构的上下级关系
        QueryWrapper<SysCompanyAttach> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("companyId", sysCompany.getId());
        // The institution's attach row provides its type and parent link; a missing row stops the
        // call.
        SysCompanyAttach child = sysCompanyAttachService.getOne(queryWrapper);
        BnException.of(child == null, "查询机构信息异常，请重试");
        if (!StringUtils.isEmpty(child.getType())) {
            mechanismDetailVo.setType(child.getType());
        }
        // A stored parentId equal to SYS_FALSE marks a top-level institution, and SYS_FALSE is
        // returned as its parent.
        if (SystemConstant.SYS_FALSE.equals(child.getParentId().intValue())) {
            //是1级机构
            mechanismDetailVo.setParentId(SystemConstant.SYS_FALSE.longValue());
        } else {
            //查询上级机构
            SysCompanyAttach parent = sysCompanyAttachService.getById(child.getParentId());
            BnException.of(parent == null, "查询上级机构异常，请重试");
            // The stored parentId is an attach row id, so the parent attach row is loaded and its
            // companyId is returned, which is the form addOrUpdateCompany expects as parentId.
            mechanismDetailVo.setParentId(parent.getCompanyId());
        }
        //查询机构logo
        if (!StringUtils.isEmpty(sysCompany.getCompanyLogo())) {
            // The logo JSON written by addOrUpdateCompany is parsed back into a Node; an empty
            // value leaves the logo unset.
            mechanismDetailVo.setCompanyLogo(JSON.parseObject(sysCompany.getCompanyLogo(), Node.class));
        }
        return mechanismDetailVo;
    }

    /**
     * 根据用户查询企业
     *
     * @param companyByUserDto
     * @return
     */
    @Override
    public List<CompanyByUserVo> getCompanyByUserId(CompanyByUserDto companyByUserDto) {
        // Matching by user is done entirely in the mapper query.
        return sysCompanyMapper.getCompanyByUserId(companyByUserDto);
    }

    /**
     * 查询公司详情
     *
     * @param companyDetailDto
     * @return
     */
    @Override
    public CompanyDetailVo getCompanyDetail(CompanyDetailDto companyDetailDto) {
        //公司id不存在，抛出异常
        BnException.of(companyDetailDto == null || companyDetailDto.getCompanyId() == null, "查询企业信息异常，请重试");
        CompanyDetailVo companyDetailVo = sysCompanyMapper.getCompanyDetail(companyDetailDto);
        //未查询到企业信息
        BnException.of(companyDetailVo == null, "查询企业信息异常，请重试");
        // 查询企业管理员信息
        QueryWrapper<SysCompanyManager> queryWrapper = new QueryWrapper<>();
        // Only managers not marked deleted are read; their nickname and phone number become the
        // manager entries, and the list stays unset when there are none.
        queryWrapper.eq("companyId", companyDetailDto.getCompanyId()).eq("deleted", SystemConstant.SYS_FALSE);
        List<SysCompanyManager> list = sysCompanyManagerService.list(queryWrapper);
        if (!CollectionUtils.isEmpty(list)) {
            List<CompanyManagerVo> companyManagerVoList = list.stream().map(sysCompanyManager -> CompanyManagerVo.builder()
                    .managerName(sysCompanyManager.getNickName())
                    .managerPhoneNumber(sysCompanyManager.getPhoneNumber()).build()
            ).collect(Collectors.toList());
            companyDetailVo.setCompanyManagerVoList(companyManagerVoList);
        }
        //翻译企业信息
        if (!StringUtils.isEmpty(companyDetailVo.getIndustryType())) {
            // Each stored code is turned into display text with DictInit.getCodeValue, using a
            // separate dictionary category per field; a missing code leaves its text field unset.
            companyDetailVo.setIndustryTypeStr(DictInit.getCodeValue(SystemConstant.HYLX, companyDetailVo.getIndustryType().toString()));
        }
        if (!StringUtils.isEmpty(companyDetailVo.getStaffCount())) {
            companyDetailVo.setStaffCountStr(DictInit.getCodeValue(SystemConstant.RYGM, companyDetailVo.getStaffCount().toString()));
        }
        if (!StringUtils.isEmpty(companyDetailVo.getBusYears())) {
            companyDetailVo.setBusYearsStr(DictInit.getCodeValue(SystemConstant.JYNX, companyDetailVo.getBusYears().toString()));
        }
        if (!StringUtils.isEmpty(companyDetailVo.getRegisterCounty())) {
            companyDetailVo.setRegisterAddressStr(DictInit.getCodeValue(SystemConstant.ZCDZ, companyDetailVo.getRegisterCounty().toString()));
        }
        if (!StringUtils.isEmpty(companyDetailVo.getBusinessCounty())) {
            companyDetailVo.setBusinessAddressStr(DictInit.getCodeValue(SystemConstant.JYDZ, companyDetailVo.getBusinessCounty().toString()));
        }
        return companyDetailVo;
    }

    /**
     * 保存企业认证信息，并调用审核服务发起认证
     *
     * @param saveCertificationDto
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveCertificationInfo(SaveCertificationDto saveCertificationDto) {
        CompanyInfoDto companyInfoDto = saveCertificationDto.getCompanyInfoDto();
        // Submission is refused when a non-deleted company with the same name or the same business
        // licence already has VERIFIED status; companies in other states do not block it.
        CompanyBasicInfoDto companyBasicInfoDto = saveCertificationDto.getCompanyBasicInfoDto();

        // 查询企业是否已经认证
        BnException.of(!checkCompanyUnique(companyInfoDto.getCompanyName()), "该企业已经认证，无法重复发起认证！");
        // 查询营业执照号是否只有一个认证通过
        BnException.of(!checkBusinessLicenseUnique(companyInfoDto.getBusinessLicense()), "该企业已经认证，无法重复发起认证！");
        // 生成企业认证编号
        String authenticationNo = Md5Utils.getRandomString(32);

        // The user id from the token links the manager and, for a new company, the user-company
        // row.
        Long userId = tokenService.getUserId();

        // Filled by either branch; it is the id the audit request carries.
        Long companyId = null;   //企业id
        // A null companyId creates a new company; otherwise the existing company is updated and
        // its managers are replaced.
        if (saveCertificationDto.getCompanyId() == null) {
            SysCompany sysCompany = SysCompany.builder().build();
            sysCompany = setCompanyInfo(sysCompany, authenticationNo, companyInfoDto, companyBasicInfoDto);
            // save fills the generated id into sysCompany, and the manager and user-company rows
            // below use that id.
            save(sysCompany);
            companyId = sysCompany.getId();
            sysCompanyManagerService.saveCompanyManager(userId, companyId, companyBasicInfoDto);

            BnException.of(userId == null, "用户信息获取失败,请重试");
            //查询发起认证公司是否是第一家
            QueryWrapper<SysCompanyUser> queryWrapper = new QueryWrapper<>();
            // Counts the user's links with userStatus SYS_FALSE before the new link is saved, so
            // the new company itself is not counted.
            queryWrapper.eq("userId", userId).eq("userStatus", SystemConstant.SYS_FALSE);
            int count = sysCompanyUserService.count(queryWrapper);
            SysCompanyUser sysCompanyUser = null;
            // A user's first company gets isDefault SYS_FALSE and becomes the main company, later
            // ones get SYS_TRUE; for example count 0 gives SYS_FALSE and count 2 gives SYS_TRUE.
            if (count > 0) {
                //此时表示不是第一家公司，不设置为默认
                sysCompanyUser = SysCompanyUser.builder().userId(userId).userStatus(SystemConstant.SYS_FALSE)
                        .companyId(sysCompany.getId())
                        .isDefault(SystemConstant.SYS_TRUE).build();
            } else {
                //此时表示为第一家公司,设置为默认
                sysCompanyUser = SysCompanyUser.builder().userId(userId).userStatus(SystemConstant.SYS_FALSE)
                        .companyId(sysCompany.getId())
                        .isDefault(SystemConstant.SYS_FALSE).build();
            }
            sysCompanyUserService.save(sysCompanyUser);
        } else {
            SysCompany sysCompany = getById(saveCertificationDto.getCompanyId());
            // A company id that matches no row stops the call before anything is changed.
            BnException.of(sysCompany == null, "没有找到该企业信息！");
            companyId = sysCompany.getId();
            // setCompanyInfo overwrites the submitted fields and resets the authentication status
            // to NOTCERTIFIED, so a resubmission restarts certification under a new
            // authenticationNo.
            sysCompany = setCompanyInfo(sysCompany, authenticationNo, companyInfoDto, companyBasicInfoDto);
            updateById(sysCompany);

            // 先删除原管理员，再保存新管理员
            sysCompanyManagerService.deleteCompanyManager(companyId);
            // Existing managers are deleted first so that only the submitted manager remains for
            // this company.
            sysCompanyManagerService.saveCompanyManager(userId, companyId, companyBasicInfoDto);
        }

        //认证时，调用审核服务发起认证
        InitiateAuditDto initiateAuditDto = new InitiateAuditDto();
        initiateAuditDto.setCompanyId(companyId);
        initiateAuditDto.setAuthenticationNo(authenticationNo);
        // Runs last, after all database writes; if it throws a RuntimeException, the transaction
        // rolls back the company, manager and link changes made above.
        RestTemplateUtils.postRequest(initiateAuditUrl, initiateAuditDto);
    }

    // 设置保存企业认证的信息
    public SysCompany setCompanyInfo(SysCompany sysCompany, String authenticationNo, CompanyInfoDto companyInfoDto, CompanyBasicInfoDto companyBasicInfoDto){
        // Copies the submitted data onto the given entity and returns the same object;
        // registerCounty and businessCounty must be non-null, since they are stored through
        // toString.
        sysCompany.setCompanyName(companyInfoDto.getCompanyName());
        sysCompany.setBusinessLicense(companyInfoDto.getBusinessLicense());
        sysCompany.setRegisterProvince(companyInfoDto.getRegisterProvince());
        sysCompany.setRegisterCounty(companyInfoDto.getRegisterCounty().toString());
        sysCompany.setBusinessProvince(companyInfoDto.getBusinessProvince());
        sysCompany.setBusinessCounty(companyInfoDto.getBusinessCounty().toString());

        sysCompany.setIndustryType(companyBasicInfoDto.getIndustryType());
        sysCompany.setStaffCount(companyBasicInfoDto.getStaffCount());
        sysCompany.setBusYears(companyBasicInfoDto.getBusYears());
        sysCompany.setBusRange(companyBasicInfoDto.getBusRange());
        // Photo lists are stored as JSON text; getCertificationInfo parses them back with
        // JSON.parse.
        sysCompany.setBusinessLicensePhotos(JSON.toJSONString(companyBasicInfoDto.getBusinessLicensePhotos()));

        sysCompany.setLegalPerson(companyBasicInfoDto.getLegalPerson());
        sysCompany.setIdCard(companyBasicInfoDto.getIdCard());
        sysCompany.setPhoneNumber(companyBasicInfoDto.getPhoneNumber());
        sysCompany.setIdCardPhotos(JSON.toJSONString(companyBasicInfoDto.getIdCardPhotos()));
        // Every call resets the state fields: NOTCERTIFIED authentication, ENABLE status and
        // COMPANY type, whether the row is new or existing.
        sysCompany.setAuthenticationStatus(AuthenticationStatusEnum.NOTCERTIFIED.getValue());
        sysCompany.setCompanyStatus(StatusEnum.ENABLE.getValue());
        sysCompany.setCompanyType(CompanyTypeEnum.COMPANY.getValue());
        // The authentication number ties this row to the audit request and to later
        // getCertificationResult lookups.
        sysCompany.setAuthenticationNo(authenticationNo);

        return sysCompany;
    }

    @Override
    public void setMainCompany(MainCompanyDto mainCompany) {
        Long userId = tokenService.getUserId();

        BnException.of(userId == null, "用户信息获取失败,请重试");

        QueryWrapper<SysCompanyUser> queryWrapper = new QueryWrapper<>();
        // Only the user's active, non-deleted links are changed.
        queryWrapper.eq("userId", userId).eq("userStatus", SystemConstant.SYS_FALSE).eq("deleted", SystemConstant.SYS_FALSE);
        List<SysCompanyUser> list = sysCompanyUserService.list(queryWrapper);
        BnException.of(CollectionUtils.isEmpty(list), "数据异常, 未查询到其关联企业");
        // Every link is first set to SYS_TRUE, and only the link whose companyId equals the chosen
        // one gets SYS_FALSE; for links to companies 5, 7 and 9 with 7 chosen, only 7 becomes
        // main. An id that matches no link leaves the user with no main company.
        list.stream().forEach(sysCompanyUser -> {
            sysCompanyUser.setIsDefault(SystemConstant.SYS_TRUE);
            //isDefault=0为主账号
            if (sysCompanyUser.getCompanyId().equals(mainCompany.getCompanyId())) {
                sysCompanyUser.setIsDefault(SystemConstant.SYS_FALSE);
            }
        });
        // All links are written back in one batch, including those whose flag did not change.
        sysCompanyUserService.updateBatchById(list);

    }

    @Override
    public MainCompanyIdVo getMainCompany() {
        Long userId = tokenService.getUserId();
        BnException.of(userId == null, "用户信息获取失败,请重试");
        // The mapper returns the user's main company or null, and null is returned unchanged.
        MainCompanyIdVo mainCompanyIdVo = sysCompanyMapper.getMainCompany(userId);
        if (mainCompanyIdVo != null && !StringUtils.isEmpty(mainCompanyIdVo.getAuthenticationStatus())) {
            // Adds the enum description for the stored status code when one is present.
            mainCompanyIdVo.setAuthenticationStatusStr(AuthenticationStatusEnum.getDescByValue(mainCompanyIdVo.getAuthenticationStatus()));
        }
        return mainCompanyIdVo;
    }


    /**
     * Returns true when no non-deleted company with this licence has VERIFIED status;
     * saveCertificationInfo uses it to block duplicate certification.
     */
    public Boolean checkBusinessLicenseUnique (String businessLicense){
        QueryWrapper<SysCompany> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("businessLicense", businessLicense).eq("authenticationStatus", AuthenticationStatusEnum.VERIFIED.getValue()).eq("deleted", SystemConstant.SYS_FALSE);
        SysCompany sysCompany = getOne(queryWrapper);
        return sysCompany == null;
    }

    /**
     * Same check as checkBusinessLicenseUnique, keyed on company name.
     */
    public Boolean checkCompanyUnique (String companyName){
        QueryWrapper<SysCompany> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("companyName", companyName).eq("authenticationStatus", AuthenticationStatusEnum.VERIFIED.getValue()).eq("deleted", SystemConstant.SYS_FALSE);
        SysCompany sysCompany = getOne(queryWrapper);
        return sysCompany == null;
    }

    /**
     * 通过企业id获取企业认证信息
     * @param getCertificationInfoDto
     * @return
     */
    @Override
    public SaveCertificationVo getCertificationInfo(GetCertificationInfoDto getCertificationInfoDto) {
        SysCompany sysCompany = this.getById(getCertificationInfoDto.getCompanyId());
        // A company id that matches no row stops the call with BnException.
        BnException.of(sysCompany == null, "没有找到该企业信息！");
        // Counties are stored as text, so parseInt restores the numeric codes and throws
        // NumberFormatException on non-numeric text.
        CompanyInfoVo companyInfoVo = CompanyInfoVo.builder().businessCounty(Integer.parseInt(sysCompany.getBusinessCounty()))
                .businessLicense(sysCompany.getBusinessLicense())
                .businessProvince(sysCompany.getBusinessProvince())
                .companyName(sysCompany.getCompanyName())
                .registerCounty(Integer.parseInt(sysCompany.getRegisterCounty()))
                .registerProvince(sysCompany.getRegisterProvince())
                .build();

        // The company's manager supplies the manager and authorization fields, so this relies on a
        // manager row existing for the company.
        SysCompanyManager sysCompanyManager = sysCompanyManagerService.getManagerByCompanyId(sysCompany.getId());

        // JSON text written by setCompanyInfo and the manager service is parsed back into lists
        // with JSON.parse.
        CompanyBasicInfoVo companyBasicInfoVo = CompanyBasicInfoVo.builder().boolLegal(sysCompanyManager.getBoolLegal())
                .businessLicensePhotos((List) JSON.parse(sysCompany.getBusinessLicensePhotos()))
                .busRange(sysCompany.getBusRange())
                .busYears(sysCompany.getBusYears())
                .idCard(sysCompany.getIdCard())
                .grantBook((List) JSON.parse(sysCompanyManager.getGrantBook()))
                .idCardPhotos((List) JSON.parse(sysCompany.getIdCardPhotos()))
                .industryType(sysCompany.getIndustryType())
                .legalPerson(sysCompany.getLegalPerson())
                .managerIdCard(sysCompanyManager.getIdCard())
                .managerIdCardPhotos((List) JSON.parse(sysCompanyManager.getIdCardPhotos()))
                .managerPhoneNumber(sysCompanyManager.getPhoneNumber())
                .nickName(sysCompanyManager.getNickName())
                .phoneNumber(sysCompany.getPhoneNumber())
                .staffCount(sysCompany.getStaffCount()).build();
        return SaveCertificationVo.builder().companyId(sysCompany.getId())
                .companyInfoVo(companyInfoVo).companyBasicInfoVo(companyBasicInfoVo).build();
    }

    /**
     * 查询企业认证结果
     * @param getCertificationResultDto
     * @return
     */
    @Override
    public List<GetCertificationResultVo> getCertificationResult(GetCertificationResultDto getCertificationResultDto) {
        // Results are found by the authentication number issued in saveCertificationInfo.
        return sysCompanyMapper.getCertificationResult(getCertificationResultDto.getAuthenticationNo());
    }
}
