/*
 * Loads every sys_code row not marked deleted into a static map once the application is ready.
 * Lookups by type and code are then answered from that map without touching the database.
 */
package com.company.certification.dictionary;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.company.certification.constant.SystemConstant;
import com.company.certification.entity.SysCode;
import com.company.certification.service.SysCodeService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;

import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * 数据字典：启动完成（表结构与数据已初始化）后载入 sys_code，按 类型 + 编码 取值
 */
@Component
public class DictInit {

    private static final Map<String, String> CODE_VALUES = new ConcurrentHashMap<>();

    @Resource
    private SysCodeService sysCodeService;

    @EventListener(ApplicationReadyEvent.class)
    public void init() {
        // Clearing first makes a repeated run a rebuild of the map rather than a merge into it.
        CODE_VALUES.clear();
        for (SysCode sysCode : sysCodeService.list(new QueryWrapper<SysCode>().eq("deleted", SystemConstant.SYS_FALSE))) {
            // The key joins type and code with a colon, so type HYLX and code 01 give "HYLX:01". A
            // duplicate pair keeps the last row read, and a null codeValue makes the
            // ConcurrentHashMap put throw.
            CODE_VALUES.put(sysCode.getCodeType() + ":" + sysCode.getCode(), sysCode.getCodeValue());
        }
    }

    /**
     * 字典值，没有该编码时为 null
     */
    public static String getCodeValue(String codeType, String code) {
        return CODE_VALUES.get(codeType + ":" + code);
    }
}
