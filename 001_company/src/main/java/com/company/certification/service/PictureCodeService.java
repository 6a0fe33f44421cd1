/*
 * Declares captcha image generation as base64 text, either from a supplied value or as a
 * PictureCodeVo that may raise IOException.
 */
package com.company.certification.service;

import com.company.certification.vo.captcha.PictureCodeVo;

import java.io.IOException;

public interface PictureCodeService {

     /**
      * 生成base64验证码
      * @param value
      */
     String generatorImgCode_bak(String value);


     /**
      * 生成base64验证码
      */
     PictureCodeVo generatorImgCode() throws IOException;
}
