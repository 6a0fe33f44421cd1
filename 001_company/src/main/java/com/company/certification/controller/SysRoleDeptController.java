package com.company.certification.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 角色和部门关联 前端控制器
 *
 */
@RestController
@RequestMapping("/sysRoleDept")
public class SysRoleDeptController {

}
