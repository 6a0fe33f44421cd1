/*
 * Reads the raw Authorization header of the HTTP request bound to the current thread.
 */
package com.company.certification.framework.intercept;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpHeaders;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class UserRequest {

    public static String getCurrentToken() {
        // Outside a request-bound thread Spring's holder returns null, so this line throws
        // NullPointerException.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        // Null when the header is absent; any scheme prefix is left in place.
        return request.getHeader(HttpHeaders.AUTHORIZATION);
    }
}
