/*
 * Exposes Spring beans to code that Spring does not manage. Spring calls setApplicationContext
 * when it creates this component, and the static getBean reads the context stored there.
 */
package com.company.certification.common.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 在非 spring 管理的类（如异步任务）中获取 bean
 */
@Component
public class SpringUtils implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        applicationContext = context;
    }

    public static <T> T getBean(Class<T> type) {
        // Before Spring has set the context, the field is null and this throws
        // NullPointerException.
        return applicationContext.getBean(type);
    }
}
