/*
 * Feign client for login: generatorImgCode posts with no request body and decodes a
 * LoginPictureCodeVo, while login posts a UserLoginDto and decodes the result into UserLoginVo.
 */
package com.company.api.java.api;

import com.company.api.conf.FeignJavaConfiguration;
import com.company.api.java.dto.user.UserLoginDto;
import com.company.api.java.vo.login.LoginPictureCodeVo;
import com.company.api.java.vo.login.UserLoginVo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "com.company.certification", path = "certification", configuration = FeignJavaConfiguration.class)
public interface SysLoginApi {

    @PostMapping("/sysLogin/login")
    UserLoginVo login(@RequestBody UserLoginDto dto);

    @PostMapping("/sysLogin/generatorImgCode")
    LoginPictureCodeVo generatorImgCode();
}
