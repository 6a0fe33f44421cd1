/*
 * Declares sending of an SMS code described by one SmsCodeDto.
 */
package com.company.certification.service;

import com.company.certification.dto.sms.SmsCodeDto;

public interface SmsCodeService {

    void sendSmsCode(SmsCodeDto smsCodeDto);

}
