/*
 * Thin wrapper over the configured RedisTemplate for string-keyed values with expiry; TokenService
 * and the captcha service store and read through it.
 */
package com.company.certification.framework.redis;

import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * redis 缓存工具
 */
@Component
public class RedisCache {

    @Resource
    private RedisTemplate<Object, Object> redisTemplate;

    /**
     * 缓存对象，并设置有效时间
     */
    public <T> void setCacheObject(String key, T value, Integer timeout, TimeUnit timeUnit) {
        redisTemplate.opsForValue().set(key, value, timeout, timeUnit);
    }

    /**
     * 获取缓存对象，不存在时为 null
     */
    @SuppressWarnings("unchecked")
    public <T> T getCacheObject(String key) {
        // The cast is unchecked: a value of another type fails only where the caller uses it, not
        // here.
        return (T) redisTemplate.opsForValue().get(key);
    }

    /**
     * 删除缓存对象
     */
    public boolean deleteObject(String key) {
        // delete returns a nullable Boolean, so comparing with TRUE turns null into false.
        return Boolean.TRUE.equals(redisTemplate.delete(key));
    }
}
