/*
 * Exposes token verification as a REST endpoint that passes the token string from the request body
 * to TokenService and returns its verdict unchanged.
 */
package com.company.certification.provide;

import com.company.api.java.api.TokenApi;
import com.company.api.java.dto.token.TokenDto;
import com.company.api.java.vo.token.VerifyTokenVo;
import com.company.certification.security.service.TokenService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TokenProvide implements TokenApi {

    @Resource
    private TokenService tokenService;
    @Override
    public VerifyTokenVo verifyToken(@RequestBody TokenDto tokenDto) {
        // Only the token field of the body is checked.
        return tokenService.checkToken(tokenDto.getToken());
    }
}
