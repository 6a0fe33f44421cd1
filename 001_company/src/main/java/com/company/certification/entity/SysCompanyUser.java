/*
 * Maps one row of sys_company_user, linking a user to a company. The user's status lives on this
 * link rather than on the user, so it is per company. Per its field note, isDefault uses 0 for the
 * default company and 1 for others. That is the opposite sense from deleted, where 0 means no.
 * Setters return this, so a row can be filled by chained calls.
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
 * 企业用户关系
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@TableName("sys_company_user")
public class SysCompanyUser extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 自增主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 企业id
     */
    @TableField("companyId")
    private Long companyId;

    /**
     * 用户id
     */
    @TableField("userId")
    private Long userId;

    /**
     * 用户在企业中的状态 0：正常 1：停用
     */
    @TableField("userStatus")
    private Integer userStatus;

    /**
     * 是否默认（主）企业 0：是 1：否
     */
    @TableField("isDefault")
    private Integer isDefault;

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
