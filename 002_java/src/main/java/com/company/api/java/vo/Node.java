package com.company.api.java.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 键值节点: a code and its display value (a department id and its name, an uploaded file's key
 * and its address...).
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Node implements Serializable {

    private static final long serialVersionUID = 4655361932834806129L;

    /**
     * 编码
     */
    private String code;

    /**
     * 值
     */
    private String value;
}
