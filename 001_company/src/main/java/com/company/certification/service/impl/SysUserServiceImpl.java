/*
 * Implements the user service on MyBatis-Plus ServiceImpl, so this.getById, save, updateById,
 * getOne and list work on the SysUser table, while SysUserMapper carries the custom queries and
 * paging. Every creation path (saveUserInfo, saveOrUpdateAccount, addOrUpdateMechanismUser,
 * addOrEditCompanyUser, register) hashes the password with a new salt from Md5Utils and stores
 * hash and salt together, and password checks hash the input with the stored pwdSalt. Role, post,
 * company and manager links live in their own tables and are written after the user row is saved,
 * since they need its generated id; several update paths clear them and insert them again.
 * Registration and forgotten-password flows read a one-time SMS code from Redis and delete it once
 * it matches. Failures are raised through BnException.of guards, and the methods marked
 * @Transactional group their writes into one transaction.
 */
package com.company.certification.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.api.java.dto.company.EditCompanyUserDto;
import com.company.api.java.dto.company.RelationUserDto;
import com.company.api.java.dto.user.DeleteAccountDto;
import com.company.api.java.dto.user.ForgetPasswordDto;
import com.company.api.java.dto.user.GetUserDto;
import com.company.api.java.dto.user.MechanismUserDto;
import com.company.api.java.dto.user.OwnResetPasswordDto;
import com.company.api.java.dto.user.PageAccountDto;
import com.company.api.java.dto.user.RegisterUserDto;
import com.company.api.java.dto.user.ResetPasswordDto;
import com.company.api.java.dto.user.SaveAccountDto;
import com.company.api.java.dto.user.UserListDto;
import com.company.api.java.vo.user.CompanyUserVo;
import com.company.api.java.vo.user.GetUserVo;
import com.company.api.java.vo.user.MechanismUserCompanyVo;
import com.company.api.java.vo.user.MechanismUserVo;
import com.company.api.java.vo.user.PageAccountVo;
import com.company.api.java.vo.user.UserListVo;
import com.company.certification.common.utils.ChineseCharacterUtils;
import com.company.certification.common.utils.UserUtils;
import com.company.certification.constant.SystemConstant;
import com.company.certification.dto.user.EditUserInfoDto;
import com.company.certification.dto.user.PageUserDto;
import com.company.certification.dto.user.PerfectUserDto;
import com.company.certification.dto.user.SaveUserDto;
import com.company.certification.dto.user.StopUserBatchDto;
import com.company.certification.dto.user.UpdateUserDto;
import com.company.certification.entity.SysCompany;
import com.company.certification.entity.SysCompanyManager;
import com.company.certification.entity.SysCompanyUser;
import com.company.certification.entity.SysRole;
import com.company.certification.entity.SysUser;
import com.company.certification.entity.SysUserPost;
import com.company.certification.entity.SysUserRole;
import com.company.certification.entity.enums.CompanyTypeEnum;
import com.company.certification.entity.enums.MechanismRoleEnum;
import com.company.certification.entity.enums.StatusEnum;
import com.company.certification.entity.enums.UserTypeEnum;
import com.company.certification.framework.redis.RedisCache;
import com.company.certification.mapper.SysRoleMapper;
import com.company.certification.mapper.SysUserMapper;
import com.company.certification.mapper.SysUserPostMapper;
import com.company.certification.mapper.SysUserRoleMapper;
import com.company.certification.security.LoginUser;
import com.company.certification.security.UserInfoUtils;
import com.company.certification.security.service.SysPermissionService;
import com.company.certification.security.service.TokenService;
import com.company.certification.service.SysCompanyAttachService;
import com.company.certification.service.SysCompanyManagerService;
import com.company.certification.service.SysCompanyService;
import com.company.certification.service.SysCompanyUserService;
import com.company.certification.service.SysDeptService;
import com.company.certification.service.SysRoleService;
import com.company.certification.service.SysUserPostService;
import com.company.certification.service.SysUserRoleService;
import com.company.certification.service.SysUserService;
import com.company.api.java.vo.Node;
import com.company.certification.vo.user.DeptUserInfoVo;
import com.company.certification.vo.user.DeptUserVo;
import com.company.certification.vo.user.LoginUserVo;
import com.company.certification.vo.user.PageUserVo;
import com.company.certification.vo.user.SelectDeptUserVo;
import com.company.certification.vo.user.UserGroupSortVo;
import com.company.util.exception.BnException;
import com.company.util.util.Md5Utils;
import com.company.util.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 系统用户信息表 服务实现类
 * </p>
 *
 */
@Service
public class SysUserServiceImpl extends ServiceImpl<SysUserMapper, SysUser> implements SysUserService {

    private static final Logger log = LoggerFactory.getLogger(SysUserServiceImpl.class);

    @Resource
    private SysUserMapper sysUserMapper;
    @Resource
    private SysUserPostMapper sysUserPostMapper;
    @Resource
    private SysRoleMapper sysRoleMapper;
    /**
     * Supplies the logged-in user to getLoginUserInfo and drops the session token in
     * ownResetPassword.
     */
    @Resource
    private TokenService tokenService;
    @Resource
    private SysPermissionService sysPermissionService;
    /**
     * Gives the current user's id, used as createdUser on new rows and as the target of
     * editUserInfo.
     */
    @Resource
    private UserInfoUtils userInfoUtils;
    @Resource
    private SysUserRoleMapper sysUserRoleMapper;
    @Resource
    private SysDeptService sysDeptService;
    @Resource
    private SysUserRoleService sysUserRoleService;
    @Resource
    private SysCompanyAttachService sysCompanyAttachService;
    @Resource
    private SysCompanyUserService sysCompanyUserService;
    @Resource
    private SysCompanyManagerService sysCompanyManagerService;
    @Resource
    private SysCompanyService sysCompanyService;
    @Resource
    private SysUserPostService sysUserPostService;
    /**
     * Holds the SMS verification codes that register and forgetPassword read and then delete.
     */
    @Resource
    private RedisCache redisCache;
    @Resource
    private SysRoleService sysRoleService;

    /**
     * Plain-text password that setUserPassword applies to every non-deleted account; Spring
     * resolves it from the user.default-password property when the bean is created, and an
     * unresolved placeholder stops creation.
     */
    @Value("${user.default-password}")
    private String defaultPassword;

    /**
     * Looks up by login name through the mapper's own query and takes no user type; register and
     * forgetPassword pass the mobile number here, because register stores the mobile as the user
     * name.
     */
    @Override
    public SysUser selectUserByUserName(String userName) {
        return sysUserMapper.selectUserByUserName(userName);
    }

    /**
     * Matches name and type only among rows whose deleted and status columns both equal
     * SystemConstant.SYS_FALSE; MyBatis-Plus getOne throws if the filter matches more than one row
     * and returns null if it matches none.
     */
    @Override
    public SysUser selectUserByUserNameAndType(String userName, String userType) {
        QueryWrapper<SysUser> queryWrapper = new QueryWrapper();
        queryWrapper
                .eq("deleted", SystemConstant.SYS_FALSE)
                .eq("status", SystemConstant.SYS_FALSE)
                .eq("userName", userName)
                .eq("userType", userType)
        ;
        return this.getOne(queryWrapper);
    }

    /**
     * Returns null when no user has this id, so callers must allow for a missing nickname.
     */
    @Override
    public String getNickName(Long userId) {
        SysUser sysUser = this.getById(userId);
        if (sysUser != null) {
            return sysUser.getNickName();
        }
        return null;
    }

    @Override
    public String getNickNames(String userIds) {
        // The comma-separated id string goes to the mapper unchanged; the nicknames are joined in
        // the mapper's row order, e.g. users named A and B give "A,B", and an empty result gives
        // null rather than an empty string.
        List<SysUser> sysUsers = sysUserMapper.getUserInfoByIds(userIds);
        if (!CollectionUtils.isEmpty(sysUsers)) {
            return sysUsers.stream().map(sysUser -> sysUser.getNickName()).collect(Collectors.joining(","));
        }
        return null;
    }

    /**
     * A dto without id creates a user after the name, phone and email uniqueness checks; a dto
     * with id updates status, nickname and dept ids, and the password only when a non-blank one is
     * sent. Both branches end by replacing the user's posts and roles from the dto's comma lists,
     * so fields left empty there remove all existing links.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveUserInfo(SaveUserDto saveUserDto) {
        // 判断是否为新增
        if (saveUserDto.getId() == null) {
            //检验用户账号是否重复
            BnException.of(
                    "1".equals(checkUserNameUnique(saveUserDto.getUserName())),
                    "新增用户'" + saveUserDto.getUserName() + "'失败，登录账号已存在");

            //检验手机号是否重复
            BnException.of(
                    "1".equals(checkPhoneUnique(saveUserDto)),
                    "新增用户'" + saveUserDto.getUserName() + "'失败，手机号码已存在");

            //检验邮箱是否重复
            BnException.of(
                    "1".equals(checkEmailUnique(saveUserDto)),
                    "新增用户'" + saveUserDto.getUserName() + "'失败，邮箱账号已存在");

            // Each new account gets its own salt, stored in pwdSalt; every later check of this
            // password must hash the input with that same salt.
            String passwordSalt = Md5Utils.getRandomString(32);

            String password = Md5Utils.generatePassword(saveUserDto.getPassword(), passwordSalt);

            SysUser sysUser = SysUser.builder()
                    .deptIds(saveUserDto.getDeptIds())
                    .email(saveUserDto.getEmail())
                    .nickName(saveUserDto.getNickName())
                    .password(password)
                    .pwdSalt(passwordSalt)
                    .phoneNumber(saveUserDto.getPhoneNumber())
                    .remark(saveUserDto.getRemark())
                    .sex(saveUserDto.getSex())
                    .status(saveUserDto.getStatus())
                    .userName(saveUserDto.getUserName())
                    .createdUser(userInfoUtils.getUserId())
                    .build();

            this.save(sysUser);
            // save writes the generated key back into sysUser; copying it into the dto is what
            // lets insertUserPost and insertUserRole link rows to the new user.
            saveUserDto.setId(sysUser.getId());
        } else {

            SysUser sysUser = this.getById(saveUserDto.getId());
            // A null or blank password keeps the stored hash; a new password is hashed with the
            // account's existing salt, not a fresh one.
            if (saveUserDto.getPassword() != null && !saveUserDto.getPassword().trim().equals("")) {
                sysUser.setPassword(Md5Utils.generatePassword(saveUserDto.getPassword(), sysUser.getPwdSalt()));
            }
            sysUser.setStatus(saveUserDto.getStatus());
            sysUser.setNickName(saveUserDto.getNickName());
            sysUser.setDeptIds(saveUserDto.getDeptIds());
            this.updateById(sysUser);

        }

        // 新增用户与岗位管理
        this.insertUserPost(saveUserDto);

        //新增用户与角色管理
        this.insertUserRole(saveUserDto);
    }

    /**
     * Replaces all role links of the user: rows for userId are deleted first, then one SysUserRole
     * per comma-separated id is batch-inserted, e.g. roleIds "3,7" gives the rows (user,3) and
     * (user,7). Empty roleIds leaves the user with no roles, and an entry that is not a plain
     * number, such as " 7" with a space, makes Long.parseLong throw, which inside saveUserInfo's
     * transaction rolls the save back.
     */
    @Transactional(rollbackFor = Exception.class)
    public void insertUserRole(SaveUserDto saveUserDto) {
        QueryWrapper<SysUserRole> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("userId", saveUserDto.getId());
        sysUserRoleMapper.delete(queryWrapper);
        // 新增用户与角色管理
        List<String> roleIds = StringUtils.isEmpty(saveUserDto.getRoleIds()) ? new ArrayList<>() : Arrays.asList(saveUserDto.getRoleIds().split(","));
        if (!CollectionUtils.isEmpty(roleIds)) {
            List<SysUserRole> sysUserRoles = roleIds
                    .stream()
                    .map(s -> {
                        SysUserRole sysUserRole = new SysUserRole();
                        sysUserRole.setUserId(saveUserDto.getId());
                        sysUserRole.setRoleId(Long.parseLong(s));
                        return sysUserRole;
                    })
                    .collect(Collectors.toList());
            if (sysUserRoles.size() > 0) {
                sysRoleMapper.batchUserRole(sysUserRoles);
            }
        }
    }


    /**
     * 新增用户岗位信息
     *
     */
    @Transactional(rollbackFor = {RuntimeException.class})
    public void insertUserPost(SaveUserDto saveUserDto) {
        // Same delete-then-batch-insert rule as insertUserRole, applied to SysUserPost rows
        // through batchUserPost; this method's own annotation names only RuntimeException for
        // rollback.
        QueryWrapper<SysUserPost> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("userId", saveUserDto.getId());
        sysUserPostMapper.delete(queryWrapper);
        // 新增用户与岗位管理
        List<String> postIds = StringUtils.isEmpty(saveUserDto.getPostIds()) ? new ArrayList<>() : Arrays.asList(saveUserDto.getPostIds().split(","));
        if (!CollectionUtils.isEmpty(postIds)) {
            List<SysUserPost> sysUserPosts = postIds
                    .stream()
                    .map(s -> {
                        SysUserPost sysUserPost = new SysUserPost();
                        sysUserPost.setUserId(saveUserDto.getId());
                        sysUserPost.setPostId(Long.parseLong(s));
                        return sysUserPost;
                    })
                    .collect(Collectors.toList());
            if (sysUserPosts.size() > 0) {
                sysUserPostMapper.batchUserPost(sysUserPosts);
            }
        }
    }

    /**
     * 校验用户名称是否唯一
     *
     * @param userName 用户名称
     * @return 结果
     */
    public String checkUserNameUnique(String userName) {
        // Returns "1" when the mapper counts at least one row with this name and "0" otherwise,
        // and callers compare with "1"; it does not exclude the current user, and it is only
        // called on the creation paths.
        int count = sysUserMapper.checkUserNameUnique(userName);
        if (count > 0) {
            return "1";
        }
        return "0";
    }

    /**
     * 校验手机号码是否唯一
     *
     * @param saveUserDto 用户信息
     */
    public String checkPhoneUnique(SaveUserDto saveUserDto) {
        // A new user has no id, so -1 is used; then any stored match whose id differs from -1
        // counts as a duplicate, while an existing user is not blocked by their own row.
        Long userId = StringUtils.isNull(saveUserDto.getId()) ? -1L : saveUserDto.getId();
        SysUser info = sysUserMapper.checkPhoneUnique(saveUserDto.getPhoneNumber());
        // Example: for user 5, a phone held by user 5 gives "0" and one held by user 9 gives "1";
        // no match at all gives "0".
        if (StringUtils.isNotNull(info) && info.getUserId().longValue() != userId.longValue()) {
            return "1";
        }
        return "0";
    }

    /**
     * 校验email是否唯一
     *
     * @param saveUserDto 用户信息
     */
    public String checkEmailUnique(SaveUserDto saveUserDto) {
        // Same rule as checkPhoneUnique, applied to the email through the mapper's email query.
        Long userId = StringUtils.isNull(saveUserDto.getId()) ? -1L : saveUserDto.getId();
        SysUser info = sysUserMapper.checkEmailUnique(saveUserDto.getEmail());
        if (StringUtils.isNotNull(info) && info.getUserId().longValue() != userId.longValue()) {
            return "1";
        }
        return "0";
    }

    @Override
    public List<UserGroupSortVo> getUserList() {
        QueryWrapper<SysUser> queryWrapper = new QueryWrapper<>();
        // Takes the users whose status equals SystemConstant.SYS_FALSE and returns them grouped by
        // ChineseCharacterUtils.pinyinGroupSort.
        queryWrapper.eq("status", SystemConstant.SYS_FALSE);
        List<SysUser> sysUsers = this.list(queryWrapper);
        return ChineseCharacterUtils.pinyinGroupSort(sysUsers);
    }

    @Override
    public List<SelectDeptUserVo> getSelectDeptUser() {
        // Turns the mapper's flat rows, one per user and department, into one entry per department
        // holding its users.
        List<DeptUserVo> deptUserVoList = sysUserMapper.getDeptUser();
        List<SelectDeptUserVo> selectDeptUserVos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(deptUserVoList)) {
            // The group key packs id and name as "id_name_", e.g. dept 12 named Sales gives
            // "12_Sales_", and the key is split apart again below to rebuild both values.
            Map<String, List<DeptUserVo>> deptUserGroupMap = deptUserVoList.stream().collect(
                    Collectors.groupingBy(
                            deptUserVo ->
                                    new StringBuffer()
                                            .append(deptUserVo.getDeptId())
                                            .append("_")
                                            .append(deptUserVo.getDeptName())
                                            .append("_")
                                            .toString()
                    )
            );
            // groupingBy collects into a HashMap, so the departments come out in no defined order.
            selectDeptUserVos = deptUserGroupMap.keySet().stream().map(
                    key -> {
                        List<DeptUserVo> groupUsers = deptUserGroupMap.get(key);
                        List<DeptUserInfoVo> deptUserInfoVos =
                                groupUsers.stream().map(deptUserVo ->
                                        DeptUserInfoVo
                                                .builder()
                                                .userId(deptUserVo.getUserId())
                                                .avatar(deptUserVo.getAvatar())
                                                .nickName(deptUserVo.getNickName())
                                                .build()).collect(Collectors.toList());
                        // String.split drops trailing empty strings, so "12_Sales_" becomes ["12",
                        // "Sales"], giving id 12 at index 0 and the name at index 1.
                        String[] deptKey = key.split("_");
                        return SelectDeptUserVo
                                .builder()
                                .deptId(Long.parseLong(deptKey[0]))
                                .deptName(deptKey[1])
                                .deptUserInfoVos(deptUserInfoVos)
                                .build();
                    }
            ).collect(Collectors.toList());

        }
        return selectDeptUserVos;
    }

    @Override
    public void editUserInfo(EditUserInfoDto editUserInfoDto) {
        // Acts only on the logged-in user, never on an id from the request.
        Long userId = userInfoUtils.getUserId();
        SysUser sysUser = this.getById(userId);
        // The submitted password, hashed with the stored salt, must equal the stored hash before
        // the avatar is written.
        String password = Md5Utils.generatePassword(editUserInfoDto.getPassword(), sysUser.getPwdSalt());
        BnException.of(!sysUser.getPassword().equals(password), "密码错误，请重试！");
        sysUser.setPassword(password);
        sysUser.setAvatar(editUserInfoDto.getAvatar());
        this.updateById(sysUser);
    }

    @Override
    public IPage<PageUserVo> getPageUser(Page<PageUserDto> page, PageUserDto pageUserDto) {
        return sysUserMapper.getPageUser(page, pageUserDto);
    }

    @Override
    public LoginUserVo getLoginUserInfo() {
        // The user comes from the current token; roles and menu permissions come from
        // SysPermissionService, and the company link flag and default company id are looked up by
        // the user's id in SysCompanyUserService.
        LoginUser loginUser = tokenService.getLoginUser();
        SysUser sysUser = loginUser.getUser();
        Set<String> roles = sysPermissionService.getRolePermission(sysUser);
        Set<String> permissions = sysPermissionService.getMenuPermission(sysUser);
        return LoginUserVo
                .builder()
                .userId(sysUser.getId())
                .userName(sysUser.getUserName())
                .nickName(sysUser.getNickName())
                .avatar(sysUser.getAvatar())
                .isRelationCompany(sysCompanyUserService.getIsRelationCompany(sysUser.getId()))
                .companyId(sysCompanyUserService.getDefaultCompanyId(sysUser.getId()))
                .roles(roles)
                .permissions(permissions)
                .build();
    }

    @Override
    public void updateUser(UpdateUserDto updateUserDto) {

    }

    /**
     * Flips each listed user's status: a status equal to SYS_FALSE becomes SYS_TRUE and any other
     * value becomes SYS_FALSE, so a second call with the same ids restores the first state. Each
     * id is loaded and saved in its own calls.
     */
    @Override
    public void stopUserBatch(StopUserBatchDto stopUserBatchDto) {
        // A null dto or a null id string is rejected before the string is split on commas.
        BnException.of(stopUserBatchDto == null || stopUserBatchDto.getUserIds() == null, "停用账号功能异常，请联系管理员");
        List<String> idList = Arrays.asList(stopUserBatchDto.getUserIds().split(","));
        idList.stream().forEach(
                id -> {
                    SysUser sysUser = this.getById(id);
                    if (SystemConstant.SYS_FALSE.equals(sysUser.getStatus())) {
                        sysUser.setStatus(SystemConstant.SYS_TRUE);
                    } else {
                        sysUser.setStatus(SystemConstant.SYS_FALSE);
                    }
                    this.updateById(sysUser);
                }
        );
    }

    @Override
    public IPage<PageAccountVo> getPageAccount(Page<PageAccountDto> page, PageAccountDto pageAccountDto) {
        // Post-processes one page of accounts: StatusEnum turns each status into its label and the
        // comma list of dept ids into names.
        IPage<PageAccountVo> pageAccountVoIPage = sysUserMapper.getPageAccount(page, pageAccountDto);
        List<PageAccountVo> pageAccountVoList = pageAccountVoIPage.getRecords();
        List<PageAccountVo> pageAccountVos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(pageAccountVoList)) {
            // The department list is fetched once per page and reused for every record, not once
            // per row.
            List<Node> deptKeyValues = sysDeptService.getDeptKeyValue();
            pageAccountVos = pageAccountVoList
                    .stream()
                    .map(
                            pageAccountVo -> {
                                pageAccountVo.setStatusStr(StatusEnum.getDescByValue(pageAccountVo.getStatus()));
                                pageAccountVo.setDeptNames(getDeptNameByDeptIds(pageAccountVo.getDeptIds(), deptKeyValues));
                                return pageAccountVo;
                            }
                    )
                    .collect(Collectors.toList());
        }
        // An empty page gets an empty list set back; the total count from the mapper stays on the
        // page object.
        pageAccountVoIPage.setRecords(pageAccountVos);
        return pageAccountVoIPage;
    }

    /**
     * 由部门id转换部门名称
     */
    public String getDeptNameByDeptIds(String deptIds, List<Node> deptKeyValues) {
        // Empty deptIds gives null; otherwise ids are matched against Node.getCode and the
        // matching values are joined with commas.
        if (StringUtils.isNotEmpty(deptIds)) {
            List<String> deptIdList = Arrays.asList(deptIds.split(","));
            // The output follows the order of deptKeyValues, not of deptIds, and unknown ids are
            // dropped, e.g. ids "4,2,9" with nodes [2:Ops, 4:HR] give "Ops,HR".
            List<Node> intersection = deptKeyValues.stream().filter(node -> deptIdList.contains(node.getCode())).collect(Collectors.toList());
            List<String> deptNames = intersection.stream().map(node -> node.getValue()).collect(Collectors.toList());
            return String.join(",", deptNames);
        } else {
            return null;
        }
    }

    /**
     * A null userId creates an account after the name uniqueness check; otherwise the existing row
     * is overwritten from the dto. In both branches userId is then set, and saveAccountRole writes
     * the roles last; on update the old user-role rows are deleted first, while a new account has
     * none.
     */
    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void saveOrUpdateAccount(SaveAccountDto saveAccountDto) {
        Long userId = null;
        if (saveAccountDto.getUserId() == null) {
            //检验用户账号是否重复
            BnException.of(
                    "1".equals(checkUserNameUnique(saveAccountDto.getUserName())),
                    "新增用户'" + saveAccountDto.getUserName() + "'失败，登录账号已存在");
            String passwordSalt = Md5Utils.getRandomString(32);
            String password = Md5Utils.generatePassword(saveAccountDto.getPassword(), passwordSalt);
            SysUser sysUser =
                    SysUser
                            .builder()
                            .userName(saveAccountDto.getUserName())
                            .deptIds(saveAccountDto.getDeptIds())
                            .nickName(saveAccountDto.getNickName())
                            .phoneNumber(saveAccountDto.getPhoneNumber())
                            .password(password)
                            .pwdSalt(passwordSalt)
                            .remark(saveAccountDto.getRemark())
                            .status(saveAccountDto.getStatus())
                            .build();
            this.save(sysUser);
            userId = sysUser.getId();

        } else {
            SysUser sysUser = this.getById(saveAccountDto.getUserId());
            BnException.of(sysUser == null, "没有找到该用户信息！");
            userId = saveAccountDto.getUserId();
            // Spring's copyProperties copies every same-named property except password, including
            // nulls, so a field left null in the dto clears the stored value.
            BeanUtils.copyProperties(saveAccountDto, sysUser, "password");
            if (StringUtils.isNotEmpty(saveAccountDto.getPassword())) {
                // A changed password here gets a new salt, and hash and salt are set together so
                // they always match each other.
                String passwordSalt = Md5Utils.getRandomString(32);
                String password = Md5Utils.generatePassword(saveAccountDto.getPassword(), passwordSalt);
                sysUser.setPassword(password);
                sysUser.setPwdSalt(passwordSalt);
            }
            this.updateById(sysUser);
            sysUserRoleMapper.deleteUserRoleByUserId(sysUser.getId());
        }
        sysUserRoleService.saveAccountRole(userId, saveAccountDto.getRoleIds());
    }

    @Override
    public void deleteAccount(DeleteAccountDto deleteAccountDto) {
        // Soft delete: the row stays and deleted is set to SYS_TRUE, which the queries here that
        // require deleted to equal SYS_FALSE then skip. An account that
        // UserUtils.isAdminByUserName reports as admin is refused.
        SysUser sysUser = this.getById(deleteAccountDto.getUserId());
        BnException.of(sysUser == null, "没有找到该用户信息！");
        BnException.of(UserUtils.isAdminByUserName(sysUser.getUserName()), "不允许删除超级管理员角色！");
        sysUser.setDeleted(SystemConstant.SYS_TRUE);
        this.updateById(sysUser);
    }

    @Override
    public GetUserVo getGetUser(GetUserDto getUserDto) {
        SysUser sysUser = this.getById(getUserDto.getUserId());
        BnException.of(sysUser == null, "没有找到该用户信息！");
        String roleIds = sysUserRoleService.getUserRoleIds(sysUser.getId());
        // password is always returned empty, so a form sent back unchanged carries an empty
        // password, which saveOrUpdateAccount treats as keeping the current one. roleIds is the
        // string built by sysUserRoleService.
        return GetUserVo
                .builder()
                .userId(sysUser.getId())
                .userName(sysUser.getUserName())
                .deptIds(sysUser.getDeptIds())
                .nickName(sysUser.getNickName())
                .phoneNumber(sysUser.getPhoneNumber())
                .password("")
                .roleIds(roleIds)
                .remark(sysUser.getRemark())
                .status(sysUser.getStatus())
                .build()
                ;
    }

    @Override
    public IPage<UserListVo> getUserListBack(Page<UserListDto> page, UserListDto userListDto) {
        return sysUserMapper.getUserListBack(page, userListDto);
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void addOrUpdateMechanismUser(MechanismUserDto mechanismUserDto) {
        // An empty id selects creation; any other value edits the existing user.
        if (StringUtils.isEmpty(mechanismUserDto.getId())) {
            String passwordSalt = Md5Utils.getRandomString(32);
            String password = Md5Utils.generatePassword(mechanismUserDto.getPassword(), passwordSalt);
            // userNum is the current time in milliseconds written as a decimal string, so it is
            // unique only per millisecond of creation.
            SysUser sysUser =
                    SysUser
                            .builder()
                            .userName(mechanismUserDto.getUserName())
                            .nickName(mechanismUserDto.getNickName())
                            .password(password)
                            .pwdSalt(passwordSalt)
                            .userNum(Long.toString(System.currentTimeMillis()))
                            .remark(mechanismUserDto.getRemark())
                            .phoneNumber(mechanismUserDto.getPhoneNumber())
                            .status(mechanismUserDto.getStatus())
                            .build();
            this.save(sysUser);
            // The new user is linked to the company with userStatus SYS_FALSE and no default flag
            // set here.
            SysCompanyUser sysCompanyUser =
                    SysCompanyUser
                            .builder()
                            .companyId(mechanismUserDto.getCompanyId())
                            .userId(sysUser.getId())
                            .userStatus(SystemConstant.SYS_FALSE)
                            .build();
            sysCompanyUserService.save(sysCompanyUser);

            // The user is also stored as the company's manager, with the dto's nickname and phone,
            // only when sysCompanyAttachService.isFirstMechanism returns true for that company.
            if (sysCompanyAttachService.isFirstMechanism(mechanismUserDto.getCompanyId())) {
                SysCompanyManager sysCompanyManager =
                        SysCompanyManager
                                .builder()
                                .userId(sysUser.getId())
                                .companyId(mechanismUserDto.getCompanyId())
                                .nickName(mechanismUserDto.getNickName())
                                .phoneNumber(mechanismUserDto.getPhoneNumber()).build();
                sysCompanyManagerService.save(sysCompanyManager);
            }
            // The role with roleKey "mechanism" among non-deleted roles is granted if it exists;
            // getOne throws if several match, and a missing role just skips the grant.
            QueryWrapper<SysRole> queryWrapper = new QueryWrapper();
            queryWrapper
                    .eq("roleKey", "mechanism")
                    .eq("deleted", SystemConstant.SYS_FALSE)
            ;
            SysRole sysRole = sysRoleService.getOne(queryWrapper);
            if (sysRole != null) {
                SysUserRole sysUserRole = new SysUserRole();
                sysUserRole.setRoleId(sysRole.getId());
                sysUserRole.setUserId(sysUser.getId());
                sysUserRoleService.save(sysUserRole);
            }
        } else {
            SysUser sysUser = this.getById(mechanismUserDto.getId());
            sysUser.setNickName(mechanismUserDto.getNickName());
            sysUser.setUserName(mechanismUserDto.getUserName());
            sysUser.setPhoneNumber(mechanismUserDto.getPhoneNumber());
            sysUser.setRemark(mechanismUserDto.getRemark());
            sysUser.setStatus(mechanismUserDto.getStatus());
            this.updateById(sysUser);

            // Expects one SysCompanyUser row per user: getOne throws on several, and the single
            // link is moved to the dto's company.
            QueryWrapper<SysCompanyUser> queryWrapper = new QueryWrapper();
            queryWrapper.eq("userId", mechanismUserDto.getId());
            SysCompanyUser sysCompanyUser = sysCompanyUserService.getOne(queryWrapper);
            sysCompanyUser.setCompanyId(mechanismUserDto.getCompanyId());
            sysCompanyUserService.updateById(sysCompanyUser);

            // Every manager row of the user is removed, in any company, before the first-mechanism
            // check decides whether to add one for the current company.
            QueryWrapper<SysCompanyManager> managerWrapper = new QueryWrapper();
            managerWrapper.eq("userId", mechanismUserDto.getId());
            sysCompanyManagerService.remove(managerWrapper);
            if (sysCompanyAttachService.isFirstMechanism(mechanismUserDto.getCompanyId())) {
                SysCompanyManager sysCompanyManager =
                        SysCompanyManager
                                .builder()
                                .userId(mechanismUserDto.getId())
                                .companyId(mechanismUserDto.getCompanyId())
                                .nickName(mechanismUserDto.getNickName())
                                .phoneNumber(mechanismUserDto.getPhoneNumber()).build();
                sysCompanyManagerService.save(sysCompanyManager);
            }
        }
    }

    @Override
    public MechanismUserVo getMechanismUserDetail(GetUserDto getUserDto) {
        // Both a missing user id and an unknown user are rejected with the same message.
        BnException.of(getUserDto == null || getUserDto.getUserId() == null, "查询用户信息异常，请重试");
        SysUser sysUser = this.getById(getUserDto.getUserId());
        BnException.of(sysUser == null, "查询用户信息异常，请重试");
        MechanismUserVo mechanismUserVo = new MechanismUserVo();
        // Copies all same-named properties of the user into the view, then sets the company id
        // separately.
        BeanUtils.copyProperties(sysUser, mechanismUserVo);
        QueryWrapper<SysCompanyUser> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("userId", getUserDto.getUserId());
        List<SysCompanyUser> sysCompanyUsers = sysCompanyUserService.list(queryWrapper);
        // Only the first link in the list order is used when the user belongs to several
        // companies, and a user with no link is rejected.
        SysCompanyUser sysCompanyUser = CollectionUtils.isEmpty(sysCompanyUsers) ? null : sysCompanyUsers.get(0);
        BnException.of(sysCompanyUser == null, "查询关联机构信息异常，请重试");
        mechanismUserVo.setCompanyId(sysCompanyUser.getCompanyId());
        return mechanismUserVo;
    }

    @Override
    public void resetPassword(ResetPasswordDto resetPasswordDto) {
        // Sets a new password for the given user without checking the old one, always with a new
        // salt.
        SysUser sysUser = this.getById(resetPasswordDto.getUserId());
        BnException.of(sysUser == null, "没有找到该用户信息！");
        String passwordSalt = Md5Utils.getRandomString(32);
        String password = Md5Utils.generatePassword(resetPasswordDto.getPassword(), passwordSalt);
        sysUser.setPassword(password);
        sysUser.setPwdSalt(passwordSalt);
        this.updateById(sysUser);
    }

    @Override
    public MechanismUserCompanyVo getMechanismUserCompany(GetUserDto getUserDto) {
        BnException.of(getUserDto == null || getUserDto.getUserId() == null, "查询用户信息异常，请重试");
        SysUser sysUser = this.getById(getUserDto.getUserId());
        BnException.of(sysUser == null, "查询用户信息异常，请重试");

        // Builds one CompanyUserVo per company link of the user, with the company name and a role
        // value; a user without links gets an empty list, not null.
        MechanismUserCompanyVo mechanismUserCompanyVo = new MechanismUserCompanyVo();
        List<CompanyUserVo> companyUserVoList = new ArrayList<>();

        BeanUtils.copyProperties(sysUser, mechanismUserCompanyVo);
        QueryWrapper<SysCompanyUser> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("userId", getUserDto.getUserId());
        List<SysCompanyUser> list = sysCompanyUserService.list(queryWrapper);
        if (!CollectionUtils.isEmpty(list)) {
            for (SysCompanyUser sysCompanyUser : list) {
                CompanyUserVo companyUserVo = new CompanyUserVo();
                // Each entry starts as COMMON and keeps it unless a manager row is found below.
                companyUserVo.setIsAdmin(MechanismRoleEnum.COMMON.getValue());
                // Each link costs two lookups, the company and a manager count, so n links mean 2n
                // queries.
                SysCompany sysCompany = sysCompanyService.getById(sysCompanyUser.getCompanyId());
                if (sysCompany != null) {
                    companyUserVo.setCompanyName(sysCompany.getCompanyName());
                }
                QueryWrapper<SysCompanyManager> managerWrapper = new QueryWrapper();
                managerWrapper
                        .eq("companyId", sysCompanyUser.getCompanyId())
                        .eq("userId", sysCompanyUser.getUserId())
                        .eq("deleted", SystemConstant.SYS_FALSE);
                int count = sysCompanyManagerService.count(managerWrapper);
                // A non-deleted manager row plus a found company makes the user ADMIN for
                // CompanyTypeEnum.COMPANY companies and MECHANISM_ADMIN for any other type; a
                // missing company leaves the name unset and the role COMMON.
                if (count > 0 && sysCompany != null) {
                    if (CompanyTypeEnum.COMPANY.getValue().equals(sysCompany.getCompanyType())) {
                        companyUserVo.setIsAdmin(MechanismRoleEnum.ADMIN.getValue());
                    } else {
                        companyUserVo.setIsAdmin(MechanismRoleEnum.MECHANISM_ADMIN.getValue());
                    }
                }
                // The role name is the MechanismRoleEnum description of whichever value was chosen
                // above.
                companyUserVo.setRoleName(MechanismRoleEnum.getDescByValue(companyUserVo.getIsAdmin()));
                companyUserVoList.add(companyUserVo);
            }
        }
        mechanismUserCompanyVo.setCompanyUserVoList(companyUserVoList);
        return mechanismUserCompanyVo;
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void addOrEditCompanyUser(EditCompanyUserDto editCompanyUserDto) {
        // A non-empty userId edits nickname and status and rewrites the user's posts; an empty one
        // creates the user, adds its posts and links it to the company.
        if (!StringUtils.isEmpty(editCompanyUserDto.getUserId())) {
            SysUser sysUser = this.getById(editCompanyUserDto.getUserId());
            BnException.of(sysUser == null, "无法查询到此用户信息，请重试");
            sysUser.setNickName(editCompanyUserDto.getNickName());
            sysUser.setStatus(editCompanyUserDto.getUserStatus());
            this.updateById(sysUser);

            QueryWrapper<SysUserPost> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("userId", editCompanyUserDto.getUserId());
            // All old post links are removed first, so an empty postIds leaves the user with no
            // posts.
            sysUserPostService.remove(queryWrapper);
            // Empty postIds gives a zero-length array and no inserts; otherwise each id must parse
            // as a long, and posts are saved one row at a time.
            String[] postIds = StringUtils.isEmpty(editCompanyUserDto.getPostIds()) ? new String[0] : editCompanyUserDto.getPostIds().split(",");
            for (String postId : postIds) {
                SysUserPost sysUserPost = new SysUserPost();
                sysUserPost.setPostId(Long.parseLong(postId));
                sysUserPost.setUserId(editCompanyUserDto.getUserId());
                sysUserPostService.save(sysUserPost);
            }
        } else {
            // The new account gets its own salt, hashed together with the submitted password like
            // the other creation paths.
            String passwordSalt = Md5Utils.getRandomString(32);
            String password = Md5Utils.generatePassword(editCompanyUserDto.getPassword(), passwordSalt);
            SysUser sysUser =
                    SysUser
                            .builder()
                            .status(editCompanyUserDto.getUserStatus())
                            .userName(editCompanyUserDto.getUserName())
                            .nickName(editCompanyUserDto.getNickName())
                            .password(password)
                            .pwdSalt(passwordSalt)
                            .createdUser(userInfoUtils.getUserId())
                            .build()
                    ;
            this.save(sysUser);
            String[] postIds = StringUtils.isEmpty(editCompanyUserDto.getPostIds()) ? new String[0] : editCompanyUserDto.getPostIds().split(",");
            for (String postId : postIds) {
                SysUserPost sysUserPost = new SysUserPost();
                sysUserPost.setPostId(Long.parseLong(postId));
                sysUserPost.setUserId(sysUser.getUserId());
                sysUserPostService.save(sysUserPost);
            }
            // The company link uses sysUser.getId() filled in by save, and is marked as the user's
            // default company with userStatus SYS_FALSE.
            SysCompanyUser sysCompanyUser =
                    SysCompanyUser
                            .builder()
                            .userId(sysUser.getId())
                            .companyId(editCompanyUserDto.getCompanyId())
                            .userStatus(SystemConstant.SYS_FALSE)
                            .isDefault(SystemConstant.SYS_TRUE)
                            .build()
                    ;
            sysCompanyUserService.save(sysCompanyUser);
        }

    }

    @Override
    public void relationUser(RelationUserDto relationUserDto) {
        // Only an account whose deleted and status columns both equal SYS_FALSE can be linked; the
        // name must match exactly one such row.
        QueryWrapper<SysUser> queryWrapper = new QueryWrapper<>();
        queryWrapper
                .eq("userName", relationUserDto.getUserName())
                .eq("deleted", SystemConstant.SYS_FALSE)
                .eq("status", SystemConstant.SYS_FALSE)
                ;
        SysUser sysUser = this.getOne(queryWrapper);
        BnException.of(sysUser == null, "此账号不存在或被禁用,请联系管理员");
        // The link is stored as the user's default company with userStatus SYS_FALSE.
        SysCompanyUser sysCompanyUser =
                SysCompanyUser
                .builder()
                .userId(sysUser.getId())
                .companyId(relationUserDto.getCompanyId())
                .isDefault(SystemConstant.SYS_TRUE)
                .userStatus(SystemConstant.SYS_FALSE)
                .build();
        sysCompanyUserService.save(sysCompanyUser);
    }

    @Override
    public void setUserPassword() {
        // Resets every non-deleted user to defaultPassword, each with a fresh salt of their own,
        // and saves each user with a separate update.
        QueryWrapper<SysUser> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("deleted", SystemConstant.SYS_FALSE);
        List<SysUser> sysUsers = this.list(queryWrapper);
        sysUsers.stream().forEach(
                sysUser -> {
                    String passwordSalt = Md5Utils.getRandomString(32);
                    String password = Md5Utils.generatePassword(defaultPassword, passwordSalt);
                    sysUser.setPassword(password);
                    sysUser.setPwdSalt(passwordSalt);
                    this.updateById(sysUser);
                }
        );
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public void register(RegisterUserDto registerUserDto) {
        // The Redis key is SMS_CODE_KEY followed by the mobile, ":" and the client uuid, e.g.
        // mobile M and uuid U read SMS_CODE_KEY + "M:U", so a code is only found for that same
        // mobile and uuid.
        String smsKey = SystemConstant.SMS_CODE_KEY + registerUserDto.getMobile() + ":" + registerUserDto.getUuid();
        String smsCode = redisCache.getCacheObject(smsKey);
        // A missing or expired code is reported before any comparison, so smsCode is not null when
        // equals runs.
        BnException.of(StringUtils.isEmpty(smsCode), "验证码已失效！");
        BnException.of(!smsCode.equals(registerUserDto.getSmsCode()), "验证码输入错误，请重新输入！");
        // The code is removed as soon as it matches, before the check for an existing account.
        redisCache.deleteObject(smsKey);

        // selectUserByUserName takes no user type, so the check is by login name alone against the
        // mobile number.
        SysUser sysUser = selectUserByUserName(registerUserDto.getMobile());
        BnException.of(sysUser != null, "当前手机号已经注册过，请直接登陆！");
        String passwordSalt = Md5Utils.getRandomString(32);
        String password = Md5Utils.generatePassword(registerUserDto.getPassword(), passwordSalt);
        // The new user's login name and phone are both the mobile, status is SYS_FALSE and the
        // type is UserTypeEnum.FRONT.
        this.save(
                SysUser
                .builder()
                .userName(registerUserDto.getMobile())
                .password(password)
                .pwdSalt(passwordSalt)
                .phoneNumber(registerUserDto.getMobile())
                .status(SystemConstant.SYS_FALSE)
                .userType(UserTypeEnum.FRONT.getValue())
                .build()
        );
    }

    @Override
    public void forgetPassword(ForgetPasswordDto forgetPasswordDto) {
        // Unlike register, the account must exist before the SMS code is read; the same key format
        // and one-time deletion apply.
        SysUser sysUser = selectUserByUserName(forgetPasswordDto.getMobile());
        BnException.of(sysUser == null, "没有找到该用户信息！");
        String smsKey = SystemConstant.SMS_CODE_KEY + forgetPasswordDto.getMobile() + ":" + forgetPasswordDto.getUuid();
        String smsCode = redisCache.getCacheObject(smsKey);
        BnException.of(StringUtils.isEmpty(smsCode), "验证码已失效！");
        BnException.of(!smsCode.equals(forgetPasswordDto.getSmsCode()), "验证码输入错误，请重新输入！");
        redisCache.deleteObject(smsKey);

        // The reset password gets a new salt, and hash and salt are saved together.
        String passwordSalt = Md5Utils.getRandomString(32);
        sysUser.setPassword(Md5Utils.generatePassword(forgetPasswordDto.getPassword(), passwordSalt));
        sysUser.setPwdSalt(passwordSalt);

        this.updateById(sysUser);
    }

    @Override
    public void perfectUserInfo(PerfectUserDto perfectUserDto) {
        // An unknown id is ignored without error; otherwise only nickname and id-card number are
        // written.
        SysUser sysUser = this.getById(perfectUserDto.getUserId());
        if (sysUser != null) {
            sysUser.setNickName(perfectUserDto.getNickName());
            sysUser.setIdCard(perfectUserDto.getIdCard());
            this.updateById(sysUser);
        }
    }

    @Override
    public void ownResetPassword(OwnResetPasswordDto ownResetPasswordDto) {
        SysUser sysUser = this.getById(ownResetPasswordDto.getUserId());
        BnException.of(sysUser == null, "没有找到该用户信息！");
        // The old password, hashed with the stored salt, must equal the stored hash before
        // anything changes.
        BnException.of(
                !sysUser.getPassword().equals(Md5Utils.generatePassword(ownResetPasswordDto.getOldPassword(), sysUser.getPwdSalt())),
                "原密码输入错误，请确认后再尝试！");
        // The new password is hashed with the account's existing salt; the salt is not replaced.
        sysUser.setPassword(Md5Utils.generatePassword(ownResetPasswordDto.getNewPassword(), sysUser.getPwdSalt()));
        this.updateById(sysUser);
        // After the update, tokenService.delToken is asked to drop the current token, and its
        // Boolean result is only logged, not checked.
        Boolean isSuccess = tokenService.delToken();
        log.info("会话是否清除{}", isSuccess);
    }

}
