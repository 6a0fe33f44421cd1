package com.company.api.page;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页信息: page number, page size and, in answers, the total row count.
 *
 * @param <T> type of the filter this pager travels with; it only types the pager
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PageVo<T> implements Serializable {

    private static final long serialVersionUID = -6010950451371435284L;

    /**
     * 当前页, from 1
     */
    private Long current;

    /**
     * 每页条数
     */
    private Long size;

    /**
     * 总条数
     */
    private Long total;
}
