/*
 * Feign client whose single call posts a TokenDto to certification/token/verifyToken on the
 * com.company.certification service and decodes the answer into VerifyTokenVo for the caller.
 */
package com.company.api.java.api;

import com.company.api.conf.FeignJavaConfiguration;
import com.company.api.java.dto.token.TokenDto;
import com.company.api.java.vo.token.VerifyTokenVo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "com.company.certification", path = "certification", configuration = FeignJavaConfiguration.class)
public interface TokenApi {

    @PostMapping("/token/verifyToken")
    VerifyTokenVo verifyToken(@RequestBody TokenDto dto);

}
