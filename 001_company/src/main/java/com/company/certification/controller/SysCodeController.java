package com.company.certification.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 代码表 前端控制器
 *
 */
@RestController
@RequestMapping("/sysCode")
public class SysCodeController {

}
