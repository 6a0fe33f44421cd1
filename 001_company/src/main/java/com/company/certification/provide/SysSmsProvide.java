/*
 * Exposes SMS sending from SysSmsApi by passing the SendSmsDto to SmsInfoService and returning its
 * String reply unchanged; this controller adds no checks or conversion.
 */
package com.company.certification.provide;

import com.company.api.java.api.SysSmsApi;
import com.company.api.java.dto.sms.SendSmsDto;
import com.company.certification.service.impl.SmsInfoService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysSmsProvide implements SysSmsApi
{
    @Resource
    private SmsInfoService smsInfoService;

    @Override
    public String sendSmsInfo(@RequestBody SendSmsDto sendSmsDto)
    {
        return smsInfoService.sendSmsInfo(sendSmsDto);
    }
}
