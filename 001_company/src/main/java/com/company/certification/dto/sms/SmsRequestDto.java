/*
 * Forms the body submitted to the SMS gateway: account, MD5 password in the form
 * EncryptUtils.MD5Encode produces, signature, comma-separated phone numbers and message text.
 */
package com.company.certification.dto.sms;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 短信网关 提交请求
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SmsRequestDto implements Serializable {

    private static final long serialVersionUID = -350638473523467768L;

    /**
     * 账号
     */
    private String account;

    /**
     * 密码（MD5）
     */
    private String password;

    /**
     * 短信签名
     */
    private String sign;

    /**
     * 接收手机号，多个以逗号分隔
     */
    private String phones;

    /**
     * 短信内容
     */
    private String content;
}
