/*
 * Reads the current login user from TokenService and pulls single fields from its SysUser,
 * returning null for either when no login user is present. getUserName returns the nick name, not
 * the account user name.
 */
package com.company.certification.security;

import com.company.certification.entity.SysUser;
import com.company.certification.security.service.TokenService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class UserInfoUtils {

    @Resource
    private TokenService tokenService;

    public Long getUserId() {
        LoginUser loginUser = tokenService.getLoginUser();
        if (loginUser != null) {
            SysUser user = loginUser.getUser();
            return user.getId();
        }
        return null;
    }

    public String getUserName() {
        LoginUser loginUser = tokenService.getLoginUser();
        if (loginUser != null) {
            SysUser user = loginUser.getUser();
            return user.getNickName();
        }
        return null;
    }
}
