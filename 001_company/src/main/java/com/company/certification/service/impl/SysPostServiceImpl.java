/*
 * Keeps post records: it creates and updates them with checks that no other row already holds the
 * name or the derived code, soft-deletes them, and reads them for detail, paged, dropdown and node
 * lists. It also seeds a fixed list of post names. Generic CRUD comes from MyBatis-Plus
 * ServiceImpl, and SysPostMapper serves the custom queries. The uniqueness checks return the
 * strings "1" or "0", and saveOrUpdatePost passes the result as the condition to BnException.of.
 * Deletion sets the deleted flag instead of removing rows, and both list queries select only rows
 * whose deleted and status equal SYS_FALSE.
 */
package com.company.certification.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.api.java.dto.post.GetPostDto;
import com.company.api.java.dto.post.PagePostDto;
import com.company.api.java.dto.post.SaveOrUpdatePostDto;
import com.company.api.java.vo.Node;
import com.company.api.java.vo.post.GetPostVo;
import com.company.api.java.vo.post.PagePostVo;
import com.company.certification.common.utils.ChineseCharacterUtils;
import com.company.certification.constant.SystemConstant;
import com.company.certification.dto.post.DeletePostDto;
import com.company.certification.dto.post.UserDeptPostDto;
import com.company.certification.entity.SysPost;
import com.company.certification.entity.enums.StatusEnum;
import com.company.certification.mapper.SysPostMapper;
import com.company.certification.service.SysPostService;
import com.company.certification.vo.post.SelectPostVo;
import com.company.util.exception.BnException;
import com.company.util.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SysPostServiceImpl extends ServiceImpl<SysPostMapper, SysPost> implements SysPostService {

    /**
     * Mapper for the custom SQL: the uniqueness lookups, posts by user, paging and fetch by ids;
     * everything else goes through the inherited ServiceImpl methods.
     */
    @Resource
    private SysPostMapper sysPostMapper;


    /**
     * 新增 修改 岗位信息
     *
     * @param saveOrUpdatePostDto
     */
    @Override
    public void saveOrUpdatePost(SaveOrUpdatePostDto saveOrUpdatePostDto) {
        // The stored post code is always the lowercase pinyin of the post name, so it follows
        // the name rather than the code in the DTO, and it is the code checked for clashes.
        String postCode = ChineseCharacterUtils.getFullSpell(saveOrUpdatePostDto.getPostName(), HanyuPinyinCaseType.LOWERCASE);
        // A null id means insert; both checks then get a null id, which they turn into -1, so any
        // row found with the name or code counts as a clash.
        if (saveOrUpdatePostDto.getPostId() == null) {
            // The name is checked before the code, so a duplicate name reports the name message.
            // The code check still matters because two different names can share the same pinyin
            // spelling and so the same code.
            BnException.of("1".equals(this.checkPostNameUnique(saveOrUpdatePostDto.getPostId(), saveOrUpdatePostDto.getPostName())), "新增岗位'" + saveOrUpdatePostDto.getPostName() + "'失败，岗位名称已存在");
            BnException.of("1".equals(this.checkPostCodeUnique(saveOrUpdatePostDto.getPostId(), postCode)), "新增岗位'" + saveOrUpdatePostDto.getPostName() + "'失败，岗位编码已存在");
            SysPost sysPost = SysPost.builder()
                    .postCode(postCode)
                    .postName(saveOrUpdatePostDto.getPostName())
                    .postSort(saveOrUpdatePostDto.getPostSort())
                    .remark(saveOrUpdatePostDto.getRemark())
                    .status(saveOrUpdatePostDto.getStatus())
                    .build();
            this.save(sysPost);
        } else {
            // The stored row is loaded first so that fields this method does not set, such as
            // deleted, are written back unchanged by updateById.
            SysPost sysPost = this.getById(saveOrUpdatePostDto.getPostId());
            // The row must exist before the checks, or the setters below would run on null.
            BnException.of(sysPost == null, "查询岗位信息为空,请重试");
            // Passing the post's own id lets an unchanged name pass, because the checker ignores a
            // match whose id equals postId.
            BnException.of("1".equals(this.checkPostNameUnique(saveOrUpdatePostDto.getPostId(), saveOrUpdatePostDto.getPostName())), "修改岗位'" + saveOrUpdatePostDto.getPostName() + "'失败，岗位名称已存在");
            BnException.of("1".equals(this.checkPostCodeUnique(saveOrUpdatePostDto.getPostId(), postCode)), "修改岗位'" + saveOrUpdatePostDto.getPostName() + "'失败，岗位编码已存在");
            sysPost.setPostName(saveOrUpdatePostDto.getPostName());
            sysPost.setPostCode(postCode);
            sysPost.setPostSort(saveOrUpdatePostDto.getPostSort());
            sysPost.setStatus(saveOrUpdatePostDto.getStatus());
            sysPost.setRemark(saveOrUpdatePostDto.getRemark());
            this.updateById(sysPost);
        }
    }

    /**
     * 校验岗位编码是否唯一
     *
     * @param postId
     * @param postCode
     * @return 结果
     */
    public String checkPostCodeUnique(Long postId, String postCode) {
        // A null id becomes -1 so the longValue comparison below does not unbox null.
        postId = StringUtils.isNull(postId) ? -1L : postId;
        SysPost info = sysPostMapper.checkPostCodeUnique(postCode);
        // "1" means a different row holds the code. Example: while editing post 5, a match with id
        // 5 gives 5 == 5 and returns "0"; a match with id 7 returns "1".
        if (StringUtils.isNotNull(info) && info.getId().longValue() != postId.longValue()) {
            return "1";
        }
        return "0";
    }

    /**
     * 校验岗位名称是否唯一
     *
     * @param postId
     * @param postName
     * @return 结果
     */
    public String checkPostNameUnique(Long postId, String postName) {
        // Same rule as the code check, applied to the name: null id becomes -1, and a match on
        // another id returns "1".
        postId = StringUtils.isNull(postId) ? -1L : postId;
        SysPost info = sysPostMapper.checkPostNameUnique(postName);
        if (StringUtils.isNotNull(info) && info.getId().longValue() != postId.longValue()) {
            return "1";
        }
        return "0";
    }


    /**
     * 根据用户ID获取该用户，该部门下的岗位信息
     *
     * @param userId 信息
     */
    @Override
    public String getUserDeptPost(Long userId) {
        List<UserDeptPostDto> userDeptPostDtos = sysPostMapper.getUserDeptPost(userId);
        if (!CollectionUtils.isEmpty(userDeptPostDtos)) {
            List<String> postList = userDeptPostDtos.stream().map(UserDeptPostDto::getPostName).collect(Collectors.toList());
            // The names are joined with commas, so ["A", "B"] becomes "A,B". A null or empty
            // result returns null, not an empty string.
            return String.join(",", postList);
        }
        return null;
    }


    /**
     * 获取岗位精简信息列表
     *
     * @return 选择信息集合
     */
    @Override
    public List<SelectPostVo> getSelectPost() {
        QueryWrapper<SysPost> queryWrapper = new QueryWrapper<>();
        // Only rows whose deleted and status both equal SYS_FALSE are kept, sorted by postSort
        // ascending; getAllPost uses the same filter.
        queryWrapper.eq("deleted", SystemConstant.SYS_FALSE).eq("status", SystemConstant.SYS_FALSE).orderByAsc("postSort");
        List<SysPost> sysPosts = this.list(queryWrapper);
        List<SelectPostVo> selectPostVos = new ArrayList<>();
        // With no matching rows the caller gets an empty list, not null.
        if (!CollectionUtils.isEmpty(sysPosts)) {
            selectPostVos = sysPosts.stream()
                    .map(sysPost -> SelectPostVo.builder()
                            .postId(sysPost.getId())
                            .postName(sysPost.getPostName())
                            .build())
                    .collect(Collectors.toList());
        }
        return selectPostVos;
    }


    /**
     * 分页查询岗位
     *
     * @param page
     * @param pagePostDto
     * @return
     */
    @Override
    public IPage<PagePostVo> getPagePost(Page<PagePostDto> page, PagePostDto pagePostDto) {
        // The mapper does the paging and applies the filters from pagePostDto; this method only
        // fills in the display fields.
        IPage<PagePostVo> pagePostVoIPage = sysPostMapper.getPagePost(page, pagePostDto);
        List<PagePostVo> pagePostVoList = pagePostVoIPage.getRecords();
        List<PagePostVo> pagePostVos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(pagePostVoList)) {
            pagePostVos = pagePostVoList.stream().map(pagePostVo -> {
                // statusStr is the StatusEnum description of the numeric status, set on each
                // record in place.
                pagePostVo.setStatusStr(StatusEnum.getDescByValue(pagePostVo.getStatus()));
                return pagePostVo;
            }).collect(Collectors.toList());
        }
        // The records are replaced even when the page was empty, leaving an empty list there.
        pagePostVoIPage.setRecords(pagePostVos);
        return pagePostVoIPage;
    }


    /**
     * 删除岗位信息
     *
     * @param deletePostDto
     */
    @Override
    public void deletePost(DeletePostDto deletePostDto) {
        // This overload takes the ids already as a collection and loads the rows through the
        // mapper.
        List<SysPost> sysPosts = this.sysPostMapper.getPostByIds(deletePostDto.getPostIds());
        BnException.of(CollectionUtils.isEmpty(sysPosts), "没有找到需要删除的职位信息！");
        // Each post is updated on its own, one update per row, unlike the batch update in the
        // overload below.
        sysPosts.stream().forEach(sysPost -> {
            sysPost.setDeleted(SystemConstant.SYS_TRUE);
            this.updateById(sysPost);
        });
    }


    /**
     * 初始化岗位值
     */
    @Override
    public void insertPost() {
        // "副镇长" appears twice. The second pass finds the row the first one saved, so only one is
        // inserted.
        List<String> postNames = Arrays.asList("党委书记", "人大主席", "党委副书记", "副镇长", "副镇长", "纪委书记", "政法书记", "宣传统战委员", "组织委员", "党政办主任",
                "信息服务中心主任", "人大办主任", "党建办主任", "纪委副书记", "经发办主任", "社事办主任", "平安办主任", "市场监管所所长", "应急办主任", "文服中心主任",
                "社保所所长", "大队长", "规建办主任", "财政所所长", "城市管理大队长", "农服中心主任", "司法所所长", "站长");
        postNames.stream().forEach(s -> {
            QueryWrapper<SysPost> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("postName", s);
            // The lookup matches on name only, so a soft-deleted post with the same name also
            // stops that name from being seeded again.
            SysPost sysPost = getOne(queryWrapper);
            if (sysPost == null) {
                // Seeded posts get status SYS_FALSE, the value the list queries select on.
                // postSort and remark are left unset.
                SysPost sysPostNew = SysPost.builder()
                        .postCode(ChineseCharacterUtils.getFullSpell(s, HanyuPinyinCaseType.LOWERCASE))
                        .postName(s)
                        .status(SystemConstant.SYS_FALSE)
                        .build();
                this.save(sysPostNew);
            }
        });
    }

    /**
     * 删除岗位信息
     *
     * @param deletePostDto
     */
    @Override
    public void deletePost(com.company.api.java.dto.post.DeletePostDto deletePostDto) {
        // This overload takes the ids as one comma-separated string.
        BnException.of(deletePostDto == null || deletePostDto.getPostIds() == null, "删除岗位信息异常,请重试！");
        // For example, "3,8" becomes ["3", "8"], and listByIds returns only the ids that exist.
        List<String> ids = Arrays.asList(deletePostDto.getPostIds().split(","));
        Collection<SysPost> sysPosts = listByIds(ids);
        // The call fails only when no id matched; when some ids match, those rows are still
        // soft-deleted.
        BnException.of(CollectionUtils.isEmpty(sysPosts), "没有找到该岗位信息！");
        sysPosts.stream().forEach(sysPost -> sysPost.setDeleted(SystemConstant.SYS_TRUE));
        // All flagged rows are written in a single batch update.
        updateBatchById(sysPosts);
    }

    /**
     * 查詢岗位信息
     *
     * @return
     */
    @Override
    public GetPostVo getGetPost(GetPostDto getPostDto) {
        // A missing id gives a null row, which is rejected before the fields are copied into the
        // VO.
        SysPost sysPost = this.getById(getPostDto.getPostId());
        BnException.of(sysPost == null, "没有找到该岗位信息！");
        return GetPostVo.builder()
                .postId(sysPost.getId())
                .postName(sysPost.getPostName())
                .postCode(sysPost.getPostCode())
                .postSort(sysPost.getPostSort())
                .status(sysPost.getStatus())
                .remark(sysPost.getRemark())
                .build();
    }


    /**
     * 获取所有岗位信息
     *
     * @return
     */
    @Override
    public List<Node> getAllPost() {
        // Same filter and order as getSelectPost, but the output is Node with the id as a string
        // code and the post name as the value.
        QueryWrapper<SysPost> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("deleted", SystemConstant.SYS_FALSE).eq("status", SystemConstant.SYS_FALSE).orderByAsc("postSort");
        List<SysPost> postList = this.list(queryWrapper);
        List<Node> nodes = new ArrayList<>();
        if (!CollectionUtils.isEmpty(postList)) {
            nodes = postList.stream().map(sysPost -> Node.builder()
                    .code(sysPost.getId().toString())
                    .value(sysPost.getPostName())
                    .build()
            ).collect(Collectors.toList());
        }
        return nodes;
    }

}
