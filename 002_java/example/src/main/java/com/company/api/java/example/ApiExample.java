/*
 * Command-line Spring Boot client that calls the certification service through the injected Feign
 * interfaces. After startup run() makes four calls in order: it fetches a captcha, verifies the
 * token given as the first argument, lists all departments, and requests the first page of ten
 * posts filtered by the second argument. It prints each answer as JSON through Jackson.
 */
package com.company.api.java.example;

import com.company.api.java.api.SysDeptApi;
import com.company.api.java.api.SysLoginApi;
import com.company.api.java.api.SysPostApi;
import com.company.api.java.api.TokenApi;
import com.company.api.java.dto.post.PagePostDto;
import com.company.api.java.dto.token.TokenDto;
import com.company.api.java.vo.login.LoginPictureCodeVo;
import com.company.api.page.PageParamVo;
import com.company.api.page.PageVo;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.annotation.Resource;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * Calls the certification service through the Feign interfaces of the api library, as another
 * service would, and prints the answers.
 * Arguments: [token to verify] [post name to search for]
 */
@SpringBootApplication
@EnableFeignClients(basePackages = "com.company.api.java.api")
public class ApiExample implements CommandLineRunner {

    /**
     * One mapper, reused to print every answer.
     */
    private final ObjectMapper json = new ObjectMapper();

    @Resource
    private SysLoginApi sysLoginApi;

    @Resource
    private TokenApi tokenApi;

    @Resource
    private SysDeptApi sysDeptApi;

    @Resource
    private SysPostApi sysPostApi;

    public static void main(String[] args) {
        SpringApplication.run(ApiExample.class, args);
    }

    @Override
    public void run(String... args) throws Exception {
        LoginPictureCodeVo captcha = sysLoginApi.generatorImgCode();
        // Prints only the length of the image string, not its content.
        System.out.println("captcha uuid: " + captcha.getUuid() + ", image: " + captcha.getPictureCodeImg().length() + " characters");

        TokenDto tokenDto = new TokenDto();
        // Without a first argument an empty token is sent for verification.
        tokenDto.setToken(args.length > 0 ? args[0] : "");
        System.out.println("verifyToken: " + json.writeValueAsString(tokenApi.verifyToken(tokenDto)));

        System.out.println("departments: " + json.writeValueAsString(sysDeptApi.getAllDept()));

        PagePostDto pagePostDto = new PagePostDto();
        pagePostDto.setPostName(args.length > 1 ? args[1] : null);
        // Asks for the first page of ten posts and passes no total.
        PageParamVo<PagePostDto> param = new PageParamVo<>(new PageVo<>(1L, 10L, null), pagePostDto);
        System.out.println("posts, page 1: " + json.writeValueAsString(sysPostApi.getPagePost(param)));
    }
}
