/*
 * Carries the details a user adds to complete a profile: the user's id, a nickname and an ID card
 * number.
 */
package com.company.certification.dto.user;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 完善用户信息 dto
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PerfectUserDto implements Serializable {

    private static final long serialVersionUID = -7298045018430414633L;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 身份证号
     */
    private String idCard;
}
