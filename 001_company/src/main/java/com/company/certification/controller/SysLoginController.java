/*
 * Exposes a POST /sysLogin/login_bak endpoint that takes a LoginDto body and answers with an empty
 * ResultT success.
 */
package com.company.certification.controller;

import com.company.api.base.ResultT;
import com.company.certification.dto.login.LoginDto;
import com.company.certification.security.service.SysLoginService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户的登录、登出等接口
 *
 */
@RestController
@RequestMapping("/sysLogin")
public class SysLoginController {

    @Resource
    private SysLoginService sysLoginService;

    /**
     * 用户登录接口
     * @param loginDto 登录请求参数
     * @return 登录结果
     */
    @PostMapping("/login_bak")
    public ResultT<String> login(@RequestBody LoginDto loginDto)
    {
        return ResultT.ok();
    }
}
