/*
 * Exposes two POST endpoints under /pictureCode that hand captcha image generation to
 * PictureCodeService and wrap its result in ResultT.ok. The /generatorImgCode_bak route passes the
 * caller's IP address and returns a string, while /generatorImgCode_new takes no input and returns
 * a PictureCodeVo.
 */
package com.company.certification.controller;

import com.company.api.base.ResultT;
import com.company.certification.service.PictureCodeService;
import com.company.certification.vo.captcha.PictureCodeVo;
import com.company.util.util.NetUtils;

import java.io.IOException;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 图片验证码
 */
@RestController
@RequestMapping("/pictureCode")
public class PictureCodeController {

    @Resource
    private PictureCodeService pictureCodeService;

    /**
     * 生成验证码
     * @param httpServletRequest 请求
     */
    @PostMapping("/generatorImgCode_bak")
    public ResultT<String> generatorImgCode_bak(HttpServletRequest httpServletRequest) {

        // NetUtils works out the client IP from the request, and that IP is the service's only
        // input on this route.
        return ResultT.ok(pictureCodeService.generatorImgCode_bak(NetUtils.getIpAddress(httpServletRequest)));
    }

    /**
     * 生成验证码
     */
    @PostMapping("/generatorImgCode_new")
    public ResultT<PictureCodeVo> generatorImgCode() throws IOException {
        // An IOException from the service is not caught here and propagates to Spring's error
        // handling.
        return ResultT.ok(pictureCodeService.generatorImgCode());
    }

}
