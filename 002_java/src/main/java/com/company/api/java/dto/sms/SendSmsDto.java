/*
 * Request for sending a verification SMS to one mobile number. smsType is an Integer code that
 * picks the kind of message.
 */
package com.company.api.java.dto.sms;

import java.io.Serializable;

import lombok.Data;

/**
 * 发送短信验证码参数
 */
@Data
public class SendSmsDto implements Serializable {

    private static final long serialVersionUID = -6306833627678758149L;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 短信类型, see SmsEnum
     */
    private Integer smsType;
}
