package com.company.certification.constant;

/**
 * 用户常量
 */
public class UserConstants {

    /**
     * 部门正常状态
     */
    public static final Integer DEPT_NORMAL = 0;
}
