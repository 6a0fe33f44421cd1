/*
 * Checks that a second Spring application, built only from the api library's SysUserApi Feign
 * client, reaches the running certification service as the user of the request it is serving. The
 * test signs in a fresh user and starts the caller with no web server. It points simple discovery
 * for the service name at this test's port, binds the user's token to the current thread and asks
 * SysUserApi for the logged-in user.
 */
package com.company.certification.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.baomidou.mybatisplus.autoconfigure.IdentifierGeneratorAutoConfiguration;
import com.baomidou.mybatisplus.autoconfigure.MybatisPlusAutoConfiguration;
import com.company.api.java.api.SysUserApi;
import com.company.certification.ApiTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.HttpHeaders;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * A service that uses the api library calls the certification service through its Feign interfaces, as
 * the user whose request it is serving.
 */
class FeignApiTest extends ApiTestSupport {

    /**
     * The random port the base class's RANDOM_PORT setup gave the service; the caller's discovery
     * entry is built from it.
     */
    @LocalServerPort
    private int port;

    /** The calling service: the api library's clients, finding the certification service by simple discovery. */
    @EnableAutoConfiguration(exclude = {DataSourceAutoConfiguration.class, MybatisPlusAutoConfiguration.class,
            IdentifierGeneratorAutoConfiguration.class})
    @EnableFeignClients(clients = SysUserApi.class)
    static class CallingService {
    }

    @Test
    void feignCallCarriesTheServedRequestsUser() {
        String userName = unique("feign");
        String token = signedInUser(userName);
        // spring.config.name makes the caller read calling-service config files instead of the
        // service's own, and the excluded datasource and MyBatis-Plus auto-configuration mean it
        // needs no database.
        try (ConfigurableApplicationContext caller = new SpringApplicationBuilder(CallingService.class)
                .web(WebApplicationType.NONE)
                .properties("spring.config.name=calling-service",
                        "spring.cloud.discovery.client.simple.instances.com.company.certification[0].uri=http://localhost:" + port)
                .run()) {
            MockHttpServletRequest served = new MockHttpServletRequest();
            served.addHeader(HttpHeaders.AUTHORIZATION, token);
            // The token is supplied only through this thread-bound request, so the assertion
            // passes only if the client copies it onto the outgoing call.
            RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(served));
            try {
                assertEquals(userName, caller.getBean(SysUserApi.class).getLoginUser().getUserName());
            } finally {
                // Unbinding in finally keeps the mock request from leaking into later tests on the
                // same thread.
                RequestContextHolder.resetRequestAttributes();
            }
        }
    }
}
