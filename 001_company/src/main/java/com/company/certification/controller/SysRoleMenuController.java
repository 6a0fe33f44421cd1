package com.company.certification.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 角色和菜单关联 前端控制器
 *
 */
@RestController
@RequestMapping("/sysRoleMenu")
public class SysRoleMenuController {

}
