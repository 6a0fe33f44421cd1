/*
 * Serializable carrier for a picture-code login challenge; Lombok generates its accessors,
 * equals/hashCode, builder and both constructors.
 */
package com.company.api.java.vo.login;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 登录图形验证码Vo.
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LoginPictureCodeVo implements Serializable {
    private static final long serialVersionUID = -9056299735002480981L;

    private String uuid;

    private String pictureCodeImg;

}
