package com.company.certification.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 公司地址附件表 前端控制器
 *
 */
@RestController
@RequestMapping("/sysCompanyAttach")
public class SysCompanyAttachController {

}
