package com.company.certification.common.utils;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.RestTemplate;

/**
 * http 请求工具
 */
public class RestTemplateUtils {

    private static final RestTemplate REST_TEMPLATE = new RestTemplate();

    /**
     * 以 JSON 请求体 POST 到 url，返回响应状态；非 2xx 的响应抛出 RestClientException
     */
    public static HttpStatus postRequest(String url, Object body) {
        return REST_TEMPLATE.postForEntity(url, body, String.class).getStatusCode();
    }
}
