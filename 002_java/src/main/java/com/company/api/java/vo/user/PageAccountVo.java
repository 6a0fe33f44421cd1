/*
 * One row of the paged account query. It holds account fields plus deptNames beside deptIds,
 * statusStr as the display name of the Integer status, and createdTime as a Long. It has no role
 * ids or password.
 */
package com.company.api.java.vo.user;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页查询账号Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PageAccountVo implements Serializable {

    /**
     * Changing this value makes Java deserialization reject rows serialized with the old one.
     */
    private static final long serialVersionUID = -729062685635406553L;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 登录账号
     */
    private String userName;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 手机号
     */
    private String phoneNumber;

    /**
     * 部门id, 逗号分隔
     */
    private String deptIds;

    /**
     * 部门名称, 逗号分隔
     */
    private String deptNames;

    /**
     * 账号状态
     */
    private Integer status;

    /**
     * 账号状态名称
     */
    private String statusStr;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建时间
     */
    private Long createdTime;
}
