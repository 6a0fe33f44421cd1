package com.company.certification.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 用户岗位关联表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/sysUserPost")
public class SysUserPostController {

}
