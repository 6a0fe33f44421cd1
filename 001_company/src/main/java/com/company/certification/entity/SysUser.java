/*
 * Maps one row of sys_user: account and contact data, a salted password with its salt,
 * comma-separated department ids, and status, deleted and creation columns. The database generates
 * id on insert because of IdType.AUTO. getUserId and setUserId are hand-written aliases for id, so
 * code using either name reads and writes the same value.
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
 * 系统用户信息
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@TableName("sys_user")
public class SysUser extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 自增主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 用户编号
     */
    @TableField("userNum")
    private String userNum;

    /**
     * 登录账号
     */
    @TableField("userName")
    private String userName;

    /**
     * 用户昵称（姓名）
     */
    @TableField("nickName")
    private String nickName;

    /**
     * 用户类型（UserTypeEnum）1：后台用户 2：前台用户
     */
    @TableField("userType")
    private String userType;

    /**
     * 邮箱
     */
    @TableField("email")
    private String email;

    /**
     * 手机号码
     */
    @TableField("phoneNumber")
    private String phoneNumber;

    /**
     * 性别 0：男 1：女 2：未知
     */
    @TableField("sex")
    private Integer sex;

    /**
     * 头像地址
     */
    @TableField("avatar")
    private String avatar;

    /**
     * 身份证号码
     */
    @TableField("idCard")
    private String idCard;

    /**
     * 密码（加盐 MD5）
     */
    @TableField("password")
    private String password;

    /**
     * 密码盐
     */
    @TableField("pwdSalt")
    private String pwdSalt;

    /**
     * 所属部门id，逗号分隔
     */
    @TableField("deptIds")
    private String deptIds;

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
     * 创建人用户id
     */
    @TableField("createdUser")
    private Long createdUser;

    /**
     * 创建时间（毫秒时间戳，数据库默认当前时间）
     */
    @TableField("createdTime")
    private Long createdTime;

    /**
     * 用户id，与 id 同值（代码中 getId 与 getUserId 均有使用），不是表字段
     */
    public Long getUserId() {
        // No separate field backs this value; it is read straight from id, so it is null on a new
        // instance until id is set.
        return this.id;
    }

    /**
     * 设置用户id，即设置 id
     */
    public SysUser setUserId(Long userId) {
        // This writes id itself, so calling it before updateById changes which row is updated; it
        // returns this so it chains like the Lombok setters.
        this.id = userId;
        return this;
    }
}
