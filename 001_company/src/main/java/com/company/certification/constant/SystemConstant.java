/*
 * Shared constants for login, captcha and SMS handling: yes/no flags, cache and redis key
 * prefixes, expiry times in minutes, retry thresholds, log status codes and labels, login-source
 * types, code-table keys and URL scheme prefixes. The record status pair runs opposite to the
 * yes/no pair: SUCCESS is 0 and FAIL is 1, while SYS_TRUE is 1. One static helper,
 * getTomorrowZero, turns the current clock into the next midnight of the UTC+8 day.
 */
package com.company.certification.constant;

/**
 * 系统常量
 */
public class SystemConstant {

    /**
     * 否
     */
    public static final Integer SYS_FALSE = 0;

    /**
     * 是
     */
    public static final Integer SYS_TRUE = 1;

    /**
     * 管理员
     */
    public static final Long ADMIN = 1L;

    /**
     *缓存登陆人员
     */
    public static final String CACHE_NAME = "login_";

    /**
     *登陆过期时间，8小时8*60
     */
    public static final Integer EXPIRE_LOGIN = 480;

    /**
     * 登陆错误需验证码标识
     */
    public static final String IMG_CODE_FLAG = "imgCodeFlag_";

    /**
     * 登陆错几次开始判断需要验证码
     */
    public static final Integer IMG_CODE_DIGIT = 4;

    /**
     *http成功状态
     */
    public static final int HTTP_STATUS = 200;

    /**
     * 注册地址
     */
    public static final String ZCDZ = "ZCDZ";

    /**
     * 经营地址
     */
    public static final String JYDZ = "JYDZ";

    /**
     * 行业类型
     */
    public static final String HYLX = "HYLX";

    /**
     * 人员规模
     */
    public static final String RYGM = "RYGM";

    /**
     * 经营年限
     */
    public static final String JYNX = "JYNX";

    /**
     * 短信验证码标识
     */
    public static final String SMS_CODE_FLAG = "smsCodeFlag_";

    /**
     * 登陆短信验证失败开始判断需要验证码
     */
    public static final Integer CODE_EXPIRE_LOGIN = 3;

    /**
     * 验证码缓存前缀
     */
    public static final String CAPTCHA_CODE_KEY = "captcha_codes:";

    /**
     * 短信验证码缓存前缀
     */
    public static final String SMS_CODE_KEY = "sms_code:";

    /**
     * 验证码有效期（分钟）
     */
    public static final Integer CAPTCHA_EXPIRATION = 3;

    /**
     * 短信验证码有效期（分钟）
     */
    public static final Integer SMS_EXPIRATION = 3;

    /**
     * 令牌
     */
    public static final String LOGIN_USER_KEY = "login_user_key";

    /**
     * 登录类型
     */
    public static final String LOGIN_TYPE = "login_type";

    /**
     * 令牌前缀
     */
    public static final String TOKEN_PREFIX = "Bearer ";

    /**
     * 登录用户 redis key
     */
    public static final String LOGIN_TOKEN_KEY = "login_tokens:";

    /**
     * 登录用户 账号 redis key
     */
    public static final String LOGIN_TOKEN_ACCOUNT = "login_token_account:";

    /**
     * 默认密码
     */
    public static final String DEFAULTPWD = "cq123456";

    /**
     * 失败 记录状态
     */
    public static final Integer FAIL = 1;

    /**
     * 成功 记录状态
     */
    public static final Integer SUCCESS = 0;

    /**
     * 登陆成功
     */
    public static final String LOGIN_SUCCESS = "Success";

    /**
     * 登陆失败
     */
    public static final String LOGIN_FAIL = "Error";

    /**
     * 登出
     */
    public static final String LOGOUT = "Logout";

    /**
     * 其它
     */
    public static final Integer OT_OTHER = 0;

    /**
     * 后台用户 用于处理登录逻辑
     */
    public static final Integer OT_MANAGE = 1;

    /**
     * 手机端用户 用于处理登录逻辑
     */
    public static final Integer OT_MOBILE = 2;

    /**
     * http请求
     */
    public static final String HTTP = "http://";

    /**
     * https请求
     */
    public static final String HTTPS = "https://";


    /**
     *获取明天凌晨的时间（东八区）
     * @return 明天零点的时间戳（秒）
     */
    public static Long getTomorrowZero() {
        // Current time in whole seconds since the epoch; the integer division drops the
        // milliseconds.
        Long timeStemp = System.currentTimeMillis()/1000;
        // Adding 8 hours shifts to UTC+8, the modulo gives the seconds since local midnight,
        // subtracting that lands on today's local midnight, and adding 86400 moves one day on.
        // Example: 100000 plus 28800 is 128800, and modulo 86400 that is 42400, so 100000 minus
        // 42400 is 57600 and the result is 144000. The offset is fixed, so no other zone is
        // considered.
        Long dayStart = timeStemp - ((timeStemp + 60 * 60 * 8) % 86400) + 86400;
        // The value is in seconds, not milliseconds, so callers building a Date from it must
        // multiply by 1000.
        return dayStart;
    }

}
