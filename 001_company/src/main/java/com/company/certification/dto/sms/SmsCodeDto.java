/*
 * Requests an SMS verification code for a phone number, with smsType telling which purpose the
 * code serves.
 */
package com.company.certification.dto.sms;

import lombok.Data;

import java.io.Serializable;

/**
 * 发送短信验证码 dto
 */
@Data
public class SmsCodeDto implements Serializable {

    private static final long serialVersionUID = 2208099893789255757L;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 短信类型
     */
    private Integer smsType;
}
