/*
 * Forwards an SMS code request to SmsInfoService by copying same-named properties from SmsCodeDto
 * into a SendSmsDto.
 */
package com.company.certification.service.impl;

import com.company.api.java.dto.sms.SendSmsDto;
import com.company.certification.dto.sms.SmsCodeDto;
import com.company.certification.service.SmsCodeService;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 短信验证码：按短信类型生成验证码并发送
 */
@Service
public class SmsCodeServiceImpl implements SmsCodeService {

    @Resource
    private SmsInfoService smsInfoService;

    @Override
    public void sendSmsCode(SmsCodeDto smsCodeDto) {
        SendSmsDto sendSmsDto = new SendSmsDto();
        // copyProperties matches by name and compatible type, so a field that differs in either is
        // left unset without error.
        BeanUtils.copyProperties(smsCodeDto, sendSmsDto);
        smsInfoService.sendSmsInfo(sendSmsDto);
    }
}
