/*
 * Maps one row of sys_company_manager, tying a company to the user who administers it. The row
 * holds copies of that person's name, phone and ID card number, plus a 0/1 flag for whether they
 * are the legal representative. The ID card photos and the letter of authorisation are held as
 * JSON text describing attachments, not as file data. @NoArgsConstructor gives mappers an empty
 * constructor, and @AllArgsConstructor must then be declared explicitly for @Builder to use. A
 * builder-made object leaves every unset field null, deleted included.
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
 * 机构（企业）管理员
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@TableName("sys_company_manager")
public class SysCompanyManager extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 自增主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 机构（企业）id
     */
    @TableField("companyId")
    private Long companyId;

    /**
     * 管理员用户id
     */
    @TableField("userId")
    private Long userId;

    /**
     * 管理员是否法人 0：否 1：是
     */
    @TableField("boolLegal")
    private Integer boolLegal;

    /**
     * 管理员姓名
     */
    @TableField("nickName")
    private String nickName;

    /**
     * 管理员手机号
     */
    @TableField("phoneNumber")
    private String phoneNumber;

    /**
     * 管理员身份证号码
     */
    @TableField("idCard")
    private String idCard;

    /**
     * 管理员身份证照（附件 JSON）
     */
    @TableField("idCardPhotos")
    private String idCardPhotos;

    /**
     * 授权书（附件 JSON）
     */
    @TableField("grantBook")
    private String grantBook;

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
