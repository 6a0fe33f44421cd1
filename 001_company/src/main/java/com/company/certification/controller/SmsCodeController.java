/*
 * Two POST endpoints under /sms: one asks SmsCodeService to send a verification code and replies
 * with a fixed success message, the other hands a general SMS request to SmsInfoService and
 * returns the string that service produces.
 */
package com.company.certification.controller;

import com.company.api.base.ResultT;
import com.company.api.java.dto.sms.SendSmsDto;
import com.company.certification.dto.sms.SmsCodeDto;
import com.company.certification.service.SmsCodeService;
import com.company.certification.service.impl.SmsInfoService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 短信验证码
 */
@RestController
@RequestMapping("/sms")
public class SmsCodeController {

    @Resource
    private SmsCodeService smsCodeService;

    @Resource
    private SmsInfoService smsInfoService;

    /**
     * 发送短信验证码
     * @param smsCodeDto 请求参数
     * @return 发送结果
     */
    @PostMapping("/sendSmsCode")
    public ResultT<String> sendSmsCode(@RequestBody  SmsCodeDto smsCodeDto) {
        // The success text is returned only if this call comes back normally; any exception from
        // the service propagates instead.
        smsCodeService.sendSmsCode(smsCodeDto);
        return ResultT.ok("验证码发送成功！");
    }


    /**
     * 发送短信
     * @param sendSmsDto 短信参数
     */
    @PostMapping("/sendSmsInfoNew")
    public ResultT<String> sendSmsInfoNew(@RequestBody SendSmsDto sendSmsDto){
        // Unlike sendSmsCode, the reply body here is whatever string the service returns.
        return ResultT.ok(smsInfoService.sendSmsInfo(sendSmsDto));
    }

}
