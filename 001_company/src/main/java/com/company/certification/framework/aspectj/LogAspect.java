/*
 * Spring AOP aspect that turns each call to a method annotated with Log into a SysOperLog record.
 * One advice runs after a normal return and the other after an Exception; both call handleLog,
 * which reads the HTTP request and the login session on the calling thread, builds the record, and
 * hands it to AsyncManager so the insert runs on the background thread. Because the request comes
 * from RequestContextHolder, annotated methods must run inside a web request.
 */
package com.company.certification.framework.aspectj;

import com.alibaba.fastjson.JSON;
import com.company.certification.entity.SysOperLog;
import com.company.certification.entity.enums.OperateStatusEnum;
import com.company.certification.framework.aspectj.annotation.Log;
import com.company.certification.framework.aspectj.enums.OperatorType;
import com.company.certification.framework.manager.AsyncManager;
import com.company.certification.framework.manager.factory.AsyncFactory;
import com.company.certification.security.LoginUser;
import com.company.certification.security.service.TokenService;
import com.company.util.util.NetUtils;

import java.util.Arrays;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartFile;

/**
 * 操作日志记录处理：记录每个带 @Log 的调用
 */
@Aspect
@Component
public class LogAspect {

    /**
     * Used only to read the current session for the operator name.
     */
    @Resource
    private TokenService tokenService;

    /**
     * Binding the parameter name controllerLog in the pointcut both matches the annotation and
     * passes its instance in; a null exception marks the record as normal.
     */
    @AfterReturning(pointcut = "@annotation(controllerLog)")
    public void doAfterReturning(JoinPoint joinPoint, Log controllerLog) {
        handleLog(joinPoint, controllerLog, null);
    }

    /**
     * After this advice the exception still reaches the caller; only Exception subclasses match,
     * so an Error is not logged.
     */
    @AfterThrowing(value = "@annotation(controllerLog)", throwing = "e")
    public void doAfterThrowing(JoinPoint joinPoint, Log controllerLog, Exception e) {
        handleLog(joinPoint, controllerLog, e);
    }

    private void handleLog(JoinPoint joinPoint, Log controllerLog, Exception e) {
        // currentRequestAttributes throws IllegalStateException when no request is bound to the
        // thread, so logging fails instead of recording without request data.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        LoginUser loginUser = tokenService.getLoginUser();
        // businessType and operatorType are stored as enum ordinals, so reordering those enum
        // constants changes the stored numbers. Servlet request, response and upload arguments are
        // dropped, and the rest are serialized to JSON and joined with single spaces; for example,
        // arguments (dto, request) store only the dto's JSON. operName is null when there is no
        // session.
        SysOperLog operLog = SysOperLog.builder()
                .title(controllerLog.title())
                .businessType(controllerLog.businessType().ordinal())
                .method(joinPoint.getTarget().getClass().getName() + "." + joinPoint.getSignature().getName() + "()")
                .requestMethod(request.getMethod())
                .operatorType(OperatorType.MANAGE.ordinal())
                .operName(loginUser == null ? null : loginUser.getUser().getUserName())
                .operUrl(request.getRequestURI())
                .operIp(NetUtils.getIpAddress(request))
                .operParam(Arrays.stream(joinPoint.getArgs())
                        .filter(arg -> !(arg instanceof ServletRequest || arg instanceof ServletResponse || arg instanceof MultipartFile))
                        .map(JSON::toJSONString)
                        .collect(Collectors.joining(" ")))
                .status(e == null ? OperateStatusEnum.NORMAL.getValue() : OperateStatusEnum.ABNORMAL.getValue())
                .errorMsg(e == null ? null : e.getMessage())
                .build();
        // Only the finished record crosses to the background thread; everything that needs the
        // request has already been read above.
        AsyncManager.me().execute(AsyncFactory.recordOper(operLog));
    }
}
