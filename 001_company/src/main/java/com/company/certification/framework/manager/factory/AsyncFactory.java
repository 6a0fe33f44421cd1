/*
 * Builds background tasks for AsyncManager that insert login and operation log rows. Anything tied
 * to the HTTP request, such as the client IP, is read when the factory method is called on the
 * request thread, because request attributes are bound to that thread and are not visible on
 * async-log. Only the service lookup and insert run inside run.
 */
package com.company.certification.framework.manager.factory;

import com.company.certification.common.utils.SpringUtils;
import com.company.certification.constant.SystemConstant;
import com.company.certification.entity.SysLogininfor;
import com.company.certification.entity.SysOperLog;
import com.company.certification.service.SysLogininforService;
import com.company.certification.service.SysOperLogService;
import com.company.util.util.NetUtils;

import java.util.TimerTask;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 异步任务工厂：请求中的信息在请求线程上取出，写库在任务中进行
 */
public class AsyncFactory {

    /**
     * 记录登录信息
     *
     * @param userName 用户名
     * @param status   状态：Success / Error / Logout
     * @param message  消息
     */
    public static TimerTask recordLogininfor(String userName, String status, String message) {
        // getRequestAttributes returns null when no request is bound, so the IP is left null
        // instead of the call failing.
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        String ip = attributes == null ? null : NetUtils.getIpAddress(attributes.getRequest());
        SysLogininfor logininfor = SysLogininfor.builder()
                .userName(userName)
                .ipaddr(ip)
                .msg(message)
                .status(SystemConstant.LOGIN_FAIL.equals(status) ? SystemConstant.FAIL : SystemConstant.SUCCESS)
                .build();
        return new TimerTask() {
            @Override
            public void run() {
                // The service is looked up at run time rather than captured, so the task holds
                // only the prepared record.
                SpringUtils.getBean(SysLogininforService.class).insertLogininfor(logininfor);
            }
        };
    }

    /**
     * 记录操作日志
     */
    public static TimerTask recordOper(SysOperLog operLog) {
        return new TimerTask() {
            @Override
            public void run() {
                SpringUtils.getBean(SysOperLogService.class).insertOperlog(operLog);
            }
        };
    }
}
