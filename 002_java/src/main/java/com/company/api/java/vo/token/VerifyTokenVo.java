/*
 * Serializable result of a token check, with Lombok-generated accessors, constructors and builder.
 */
package com.company.api.java.vo.token;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 校验令牌并且获取tokenId
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class VerifyTokenVo implements Serializable {

    private static final long serialVersionUID = -7247109764442566748L;

    /**
     * Integer wrapper rather than int, so the outcome reads null until it is set.
     */
    private Integer verifyResult;

    private String tokenUuid;
}
