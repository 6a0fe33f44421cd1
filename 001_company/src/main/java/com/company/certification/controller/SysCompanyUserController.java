package com.company.certification.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 公司人员表 前端控制器
 *
 */
@RestController
@RequestMapping("/sysCompanyUser")
public class SysCompanyUserController {

}
