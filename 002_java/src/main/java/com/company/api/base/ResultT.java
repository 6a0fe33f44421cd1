package com.company.api.base;

import com.company.api.page.PageVo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 统一返回结果 of the controllers: a code, a message and the data.
 *
 * @param <T> type of the data
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ResultT<T> implements Serializable {

    private static final long serialVersionUID = -1480151346236404410L;

    /**
     * Code of a successful answer.
     */
    public static final int SUCCESS_CODE = 200;

    /**
     * Message of a successful answer.
     */
    public static final String SUCCESS_MSG = "操作成功";

    /**
     * 返回码
     */
    private Integer code;

    /**
     * 返回信息
     */
    private String msg;

    /**
     * 返回数据
     */
    private T data;

    /**
     * @return a success answer without data
     */
    public static <T> ResultT<T> ok() {
        return new ResultT<>(SUCCESS_CODE, SUCCESS_MSG, null);
    }

    /**
     * @param data the data
     * @return a success answer carrying the data
     */
    public static <T> ResultT<T> ok(T data) {
        return new ResultT<>(SUCCESS_CODE, SUCCESS_MSG, data);
    }

    /**
     * @param records the rows of one page
     * @param pager   current, size and total of that page
     * @return a success answer carrying the rows and the pager
     */
    public static <T> ResultT<Page<T>> ok(List<T> records, PageVo<?> pager) {
        return new ResultT<>(SUCCESS_CODE, SUCCESS_MSG, new Page<>(records, pager));
    }

    /**
     * 分页数据: one page of rows and its pager.
     *
     * @param <T> type of a row
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Page<T> implements Serializable {

        private static final long serialVersionUID = 3316370000410765349L;

        /**
         * 当前页数据
         */
        private List<T> records;

        /**
         * 分页信息
         */
        private PageVo<?> pager;
    }
}
