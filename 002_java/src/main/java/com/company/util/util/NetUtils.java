package com.company.util.util;

import javax.servlet.http.HttpServletRequest;

/**
 * 网络工具.
 */
public final class NetUtils {

    private static final String UNKNOWN = "unknown";

    private NetUtils() {
    }

    /**
     * The address of the client that sent the request: the first entry of X-Forwarded-For, else
     * X-Real-IP (both set by proxies in front of the service), else the remote address of the
     * connection.
     *
     * @param request the request being served
     * @return the client IP
     */
    public static String getIpAddress(HttpServletRequest request) {
        String forwardedFor = request.getHeader("X-Forwarded-For");
        if (isKnown(forwardedFor)) {
            String first = forwardedFor.split(",")[0].trim();
            if (isKnown(first)) {
                return first;
            }
        }
        String realIp = request.getHeader("X-Real-IP");
        if (isKnown(realIp)) {
            return realIp.trim();
        }
        return request.getRemoteAddr();
    }

    private static boolean isKnown(String value) {
        return value != null && !value.trim().isEmpty() && !UNKNOWN.equalsIgnoreCase(value.trim());
    }
}
