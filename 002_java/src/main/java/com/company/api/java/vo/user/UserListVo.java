/*
 * Serializable row of a user list, built through the Lombok builder or either constructor.
 */
package com.company.api.java.vo.user;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 用户列表返回vo
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class UserListVo implements Serializable {

    private static final long serialVersionUID = -5056089121605641169L;

    private Long id;

    private String userNum;

    private String userName;

    private String nickName;

    /**
     * Company type travels as an integer code beside its own display string; setting one never
     * updates the other.
     */
    private Integer companyType;

    private String companyTypeStr;

    /**
     * status and statusStr follow the same pattern and must be filled together.
     */
    private Integer status;

    private String statusStr;

    private String phoneNumber;

    private String remark;

    private Long createdTime;
}
