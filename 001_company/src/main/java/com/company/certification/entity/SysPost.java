/*
 * Maps one row of sys_post, a job title that users can hold. postCode is documented as the
 * lowercase toneless pinyin of postName. That is the form ChineseCharacterUtils.getFullSpell
 * returns with HanyuPinyinCaseType.LOWERCASE, in which non-Chinese chars are copied unchanged. So
 * postCode has to follow postName whenever the name changes. UserDeptPostDto carries a post's id
 * and name alongside a user id.
 */
package com.company.certification.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.company.util.entity.BaseEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * <p>
 * 岗位信息
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@TableName("sys_post")
public class SysPost extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 自增主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 岗位编码（岗位名称的小写全拼）
     */
    @TableField("postCode")
    private String postCode;

    /**
     * 岗位名称
     */
    @TableField("postName")
    private String postName;

    /**
     * 显示顺序
     */
    @TableField("postSort")
    private Integer postSort;

    /**
     * 状态 0：正常 1：停用
     */
    @TableField("status")
    private Integer status;

    /**
     * 备注
     */
    @TableField("remark")
    private String remark;

    /**
     * 是否删除 0：否 1：是（软删除，updateById 置 1）
     */
    @TableField("deleted")
    private Integer deleted;

    /**
     * 创建时间（毫秒时间戳，数据库默认当前时间）
     */
    @TableField("createdTime")
    private Long createdTime;
}
