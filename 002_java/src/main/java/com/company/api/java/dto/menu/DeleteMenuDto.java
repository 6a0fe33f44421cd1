/*
 * Serializable request body holding the one menu id to delete. Lombok @Data generates the
 * accessors.
 */
package com.company.api.java.dto.menu;

import java.io.Serializable;

import lombok.Data;

/**
 * 删除菜单参数
 */
@Data
public class DeleteMenuDto implements Serializable {

    private static final long serialVersionUID = 2638999319876763135L;

    /**
     * 菜单ID
     */
    private Long menuId;
}
