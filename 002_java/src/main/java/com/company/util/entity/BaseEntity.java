package com.company.util.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 实体基类.
 * <p>
 * Holds no columns: it only makes the entities Serializable. Lombok generates equals/hashCode
 * here, so subclasses that call super.equals/super.hashCode get "equal" and 1.
 */
@Data
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

}
