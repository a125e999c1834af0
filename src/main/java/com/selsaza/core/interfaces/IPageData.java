/*
 * Paged data that answers whether another page follows. _BaseRequestData passes in the number of
 * the page it last loaded.
 */
package com.selsaza.core.interfaces;

/**
 * 分页数据：currentPage 之后是否还有下一页
 */
public interface IPageData {
    boolean hasNextPage(int currentPage);
}
