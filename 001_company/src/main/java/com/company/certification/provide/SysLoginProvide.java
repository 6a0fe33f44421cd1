/*
 * Exposes login and captcha-image generation from SysLoginApi. Each method converts between the
 * API's types and this module's own: login builds a LoginDto for SysLoginService, and
 * generatorImgCode copies a PictureCodeVo into a LoginPictureCodeVo.
 */
package com.company.certification.provide;

import com.company.api.java.api.SysLoginApi;
import com.company.api.java.dto.user.UserLoginDto;
import com.company.api.java.vo.login.LoginPictureCodeVo;
import com.company.api.java.vo.login.UserLoginVo;
import com.company.certification.dto.login.LoginDto;
import com.company.certification.security.service.SysLoginService;
import com.company.certification.service.PictureCodeService;
import com.company.certification.vo.captcha.PictureCodeVo;

import javax.annotation.Resource;

import lombok.SneakyThrows;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysLoginProvide implements SysLoginApi {

    @Resource
    private SysLoginService sysLoginService;

    @Resource
    private PictureCodeService pictureCodeService;

    /**
     * Only userName, password, code, uuid and loginType are copied, so any other field on
     * UserLoginDto never reaches the login service.
     */
    @Override
    public UserLoginVo login(@RequestBody UserLoginDto userLoginDto) {
        LoginDto loginDto = LoginDto.builder()
                .userName(userLoginDto.getUserName())
                .password(userLoginDto.getPassword())
                .code(userLoginDto.getCode())
                .uuid(userLoginDto.getUuid())
                .loginType(userLoginDto.getLoginType())
                .build();
        return sysLoginService.login(loginDto);
    }

    @SneakyThrows
    @Override
    public LoginPictureCodeVo generatorImgCode() {
        PictureCodeVo pictureCodeVo = pictureCodeService.generatorImgCode();
        LoginPictureCodeVo loginPictureCodeVo = new LoginPictureCodeVo();
        BeanUtils.copyProperties(pictureCodeVo, loginPictureCodeVo);
        return loginPictureCodeVo;
    }
}
