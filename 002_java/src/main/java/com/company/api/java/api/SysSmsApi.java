/*
 * Feign client with one call that posts a SendSmsDto to certification/sysSms/sendSmsInfo on the
 * com.company.certification service. It returns the response as a String whose content the server
 * defines.
 */
package com.company.api.java.api;

import com.company.api.conf.FeignJavaConfiguration;
import com.company.api.java.dto.sms.SendSmsDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "com.company.certification", path = "certification", configuration = FeignJavaConfiguration.class)
public interface SysSmsApi {

    @PostMapping("/sysSms/sendSmsInfo")
    String sendSmsInfo(@RequestBody SendSmsDto dto);
}
