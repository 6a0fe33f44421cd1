package com.company.certification.framework.intercept;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class UserRequest {

    /**
     * Must run on a thread bound to a servlet request, or the attributes are null. Returns the
     * header as sent, null when absent.
     */
    public static String getCurrentToken() {
        ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = requestAttributes.getRequest();
        String authorization = "Authorization";
        String servletPath = request.getServletPath();
        String authorizationToken = request.getHeader(authorization);
        return authorizationToken;
    }
}
