package com.company.api.page;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页请求参数: the pager and the filter of a paged query.
 *
 * @param <T> type of the filter
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PageParamVo<T> implements Serializable {

    private static final long serialVersionUID = 4207430871829915262L;

    /**
     * 分页信息 (current and size are read)
     */
    private PageVo<T> pager;

    /**
     * 查询条件
     */
    private T content;
}
