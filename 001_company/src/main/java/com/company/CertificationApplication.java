/*
 * Boots the Spring Boot application, whose component scan starts at the com.company package.
 */
package com.company;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 认证
 */
@SpringBootApplication
public class CertificationApplication {


    public static void main(String[] args) {
        SpringApplication.run(CertificationApplication.class,args);

    }

}
