package com.company.certification.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 公司管理表 前端控制器
 *
 */
@RestController
@RequestMapping("/sysCompanyManager")
public class SysCompanyManagerController {

}
