package com.company.api.conf;

import javax.servlet.http.HttpServletRequest;

import feign.RequestInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.http.HttpHeaders;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Feign configuration of the certification clients (the {@code configuration} of their
 * {@code @FeignClient}): each outgoing call carries the Authorization header of the request that
 * the calling service is serving, so the certification service sees the same user.
 * <p>
 * Deliberately not annotated with {@code @Configuration}: a component scan of the using
 * application would otherwise pick it up and apply the interceptor to every Feign client. Spring
 * Cloud OpenFeign registers it only in the child context of the clients that name it.
 */
public class FeignJavaConfiguration {

    @Bean
    public RequestInterceptor authorizationForwardingInterceptor() {
        return template -> {
            RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
            if (!(attributes instanceof ServletRequestAttributes)) {
                // not called while serving a request (a scheduled task, another thread): nothing to pass on
                return;
            }
            HttpServletRequest request = ((ServletRequestAttributes) attributes).getRequest();
            String authorization = request.getHeader(HttpHeaders.AUTHORIZATION);
            if (authorization != null && !authorization.isEmpty()) {
                template.header(HttpHeaders.AUTHORIZATION, authorization);
            }
        };
    }
}
