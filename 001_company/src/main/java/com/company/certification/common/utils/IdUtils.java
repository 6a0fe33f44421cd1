/*
 * Makes a random UUID string and drops its four hyphens, leaving 32 hex chars.
 */
package com.company.certification.common.utils;

import java.util.UUID;

/**
 * ID 生成工具
 */
public class IdUtils {

    /**
     * 去掉横线的随机 UUID
     */
    public static String simpleUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
