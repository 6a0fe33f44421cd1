/*
 * Defines the RedisTemplate that RedisCache injects: keys are written as plain strings and values
 * as fastjson JSON carrying type information, so cached objects such as LoginUser come back as
 * their own classes.
 */
package com.company.certification.framework.config;

import com.alibaba.fastjson.support.spring.GenericFastJsonRedisSerializer;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.StringRedisSerializer;

/**
 * redis 配置：键为字符串，值为带类型的 JSON
 */
@Configuration
public class RedisConfig {

    @Bean
    public RedisTemplate<Object, Object> redisTemplate(RedisConnectionFactory connectionFactory) {
        RedisTemplate<Object, Object> template = new RedisTemplate<>();
        template.setConnectionFactory(connectionFactory);
        template.setKeySerializer(new StringRedisSerializer());
        // Hash keys and values are not set here, so hash operations fall back to the template's
        // default JDK serialization.
        template.setValueSerializer(new GenericFastJsonRedisSerializer());
        return template;
    }
}
