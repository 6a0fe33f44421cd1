package com.company.certification.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 公司表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/sysCompany")
public class SysCompanyController {

}
