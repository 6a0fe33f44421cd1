/*
 * Groups users under one pinyin initial; each instance holds the letter and the DeptUserInfoVo
 * rows filed under it, and is built with Lombok's builder.
 */
package com.company.certification.vo.user;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * 按拼音首字母分组的用户 Vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UserGroupSortVo implements Serializable {

    private static final long serialVersionUID = 8951220922639563909L;

    /**
     * 拼音首字母
     */
    private String initial;

    /**
     * 该字母下的用户
     */
    private List<DeptUserInfoVo> userList;
}
