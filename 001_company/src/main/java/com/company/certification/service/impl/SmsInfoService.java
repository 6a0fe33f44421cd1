/*
 * Sends verification codes by SMS over an HTTP gateway and keeps each code in Redis for later
 * checking. sendSmsInfo draws a six-digit code, builds the message text from the requested SMS
 * type, and calls sendSms. sendSms posts the account, MD5-encoded password, sign, phone and
 * content to the configured URL. Only after a successful post is the code stored in RedisCache,
 * and the caller is handed a uuid that, together with the mobile, identifies the cached code.
 */
package com.company.certification.service.impl;

import com.company.api.java.dto.sms.SendSmsDto;
import com.company.api.java.enums.SmsEnum;
import com.company.certification.common.utils.EncryptUtils;
import com.company.certification.common.utils.IdUtils;
import com.company.certification.common.utils.RestTemplateUtils;
import com.company.certification.constant.SystemConstant;
import com.company.certification.dto.sms.SmsRequestDto;
import com.company.certification.framework.redis.RedisCache;
import com.company.util.exception.BnException;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

/**
 * @explain 消息类型处理业务逻辑
 */

@Service
public class SmsInfoService {

    private static final Logger log = LoggerFactory.getLogger(SmsInfoService.class);

    /**
     * These gateway settings are injected from the sms.* properties with no defaults, so an
     * unresolved key stops the bean from being created.
     */
    @Value("${sms.url}")
    private String submitUrl;

    @Value("${sms.account}")
    private String account;

    @Value("${sms.password}")
    private String password;

    @Value("${sms.sign}")
    private String sign;

    @Value("${sms.intervals}")
    private String intervals;

    @Resource
    private RedisCache redisCache;

    /**
     * @explain 发送短信
     */
    public boolean sendSms(String phone, String content) {
        SmsRequestDto smsRequestDto = SmsRequestDto.builder()
                .account(account).password(EncryptUtils.MD5Encode(password))
                .sign(sign).phones(phone).content(content).build();
        // Success is decided by the HTTP status alone: any status other than 200 OK, including
        // other 2xx codes, yields false.
        HttpStatus httpStatus = RestTemplateUtils.postRequest(submitUrl, smsRequestDto);
        if (httpStatus == HttpStatus.OK) {
            return true;
        }
        return false;
    }

    /**
     * @explain 发送短信处理
     */
    public String sendSmsInfo(SendSmsDto sendSmsDto) {
        // nextInt(899999) gives 0 to 899998, so adding 100000 yields 100000 to 999998, always six
        // digits; for example, a draw of 0 becomes 100000.
        String verifyCode = String.valueOf(new SecureRandom().nextInt(899999) + 100000);
        // If smsType matches none of REGISTER, RESETPWD or OTHER, or is null, content stays an
        // empty string and is passed to sendSms as is.
        String content = "";
        if (SmsEnum.REGISTER.getValue().equals(sendSmsDto.getSmsType())) {
            content = "您好，感谢注册普惠金融服务平台，验证码为：" + verifyCode + "，3分钟内有效，仅限本人使用。";
        } else if (SmsEnum.RESETPWD.getValue().equals(sendSmsDto.getSmsType())) {
            //忘记密码
            content = "您好，您正在重置普惠金融服务平台密码，验证码为：" + verifyCode + "，3分钟内有效，仅限本人使用。";
        } else if (SmsEnum.OTHER.getValue().equals(sendSmsDto.getSmsType())) {
            content = "您好，验证码为：" + verifyCode + "，3分钟内有效，仅限本人使用。";
        }

        // The code is cached and the key returned only when sendSms reports success.
        BnException.of(!this.sendSms(sendSmsDto.getMobile(), content), "短信发送失败，请稍后重试！");

        // The caller gets only the uuid. The code sits under "sms_code:" + mobile + ":" + uuid, so
        // it serves that mobile alone, and expires after SMS_EXPIRATION minutes.
        String uuid = IdUtils.simpleUUID();
        String verifyKey = SystemConstant.SMS_CODE_KEY + sendSmsDto.getMobile() + ":" + uuid;
        redisCache.setCacheObject(verifyKey, verifyCode, SystemConstant.SMS_EXPIRATION, TimeUnit.MINUTES);
        return uuid;
    }

}
