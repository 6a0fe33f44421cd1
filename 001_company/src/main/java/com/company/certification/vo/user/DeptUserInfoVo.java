/*
 * Serializable row for one user: id, avatar, nickname, a combined post-and-department label, task
 * count and a completion rate as a string; Lombok generates accessors, constructors and a builder.
 */
package com.company.certification.vo.user;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 部门下用户完成情况
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DeptUserInfoVo implements Serializable {


    /**
     * A fixed serial ID keeps earlier serialized rows readable.
     */
    private static final long serialVersionUID = -473994685671090069L;
    /**
     * 用户ID
     */
    private Long userId;
    /**
     * 用户头像
     */
    private String avatar;
    /**
     * 用户昵称
     */
    private String nickName;
    /**
     * 岗位+部门
     */
    private String deptPost;
    /**
     * 学习任务数
     */
    private Integer taskCount;
    /**
     * 学习完成率
     */
    private String completeRate;

}
