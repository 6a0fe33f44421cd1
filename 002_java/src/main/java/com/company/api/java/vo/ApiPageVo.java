package com.company.api.java.vo;

import com.company.api.page.PageVo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页返回对象 of the Feign interfaces: the rows of one page and the pager.
 *
 * @param <T> type of a row
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ApiPageVo<T> implements Serializable {

    private static final long serialVersionUID = 2364541380659016453L;

    /**
     * 当前页数据
     */
    private List<T> list;

    /**
     * 分页信息 (current, size, total)
     */
    private PageVo<?> pager;

    /**
     * The providers write {@code return ApiPageVo.builder().list(records).pager(pager).build();}
     * for an {@code ApiPageVo<SomeVo>} result, where Java cannot infer the row type through the
     * chain; so {@link ApiPageVoBuilder#build()} takes the row type from where its result goes. A
     * typed form, {@code ApiPageVo.<SomeVo>builder()}, checks the rows against SomeVo.
     */
    public static <T> ApiPageVoBuilder<T> builder() {
        return new ApiPageVoBuilder<>();
    }

    /**
     * Builder of {@link ApiPageVo}.
     *
     * @param <T> type of a row, Object when the builder is not typed
     */
    public static class ApiPageVoBuilder<T> {

        private List<? extends T> list;

        private PageVo<?> pager;

        public ApiPageVoBuilder<T> list(List<? extends T> list) {
            this.list = list;
            return this;
        }

        public ApiPageVoBuilder<T> pager(PageVo<?> pager) {
            this.pager = pager;
            return this;
        }

        /**
         * @param <R> row type of the result, inferred from the assignment or return
         * @return the page of rows
         */
        @SuppressWarnings("unchecked")
        public <R extends T> ApiPageVo<R> build() {
            return new ApiPageVo<>((List<R>) list, pager);
        }
    }
}
