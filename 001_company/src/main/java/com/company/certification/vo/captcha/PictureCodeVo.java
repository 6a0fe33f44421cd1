/*
 * Carries a captcha response pairing a uuid string with the picture code image string. Lombok
 * supplies accessors, both constructors and a builder.
 */
package com.company.certification.vo.captcha;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 验证码 响应Vo
 **/
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class PictureCodeVo implements Serializable {

    /**
     * Fixed serialization id; changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 7246216437471248186L;

    /**
     * uuid
     */
    private String uuid;

    /**
     * 验证码
     */
    private String pictureCodeImg;
}
