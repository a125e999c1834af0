package com.selsaza.core.network;

/**
 * 一次请求的状态：参数、是否刷新、请求的页码
 */
public class HttpRequest {
    /** 第一页的页码 */
    public static final int FIRST_PAGE = 1;

    /** 请求参数 */
    public Object[] requestParam;
    /** true 刷新（第一页），false 加载更多 */
    public boolean isRefresh = true;
    /** 本次请求的页码 */
    public int currentPage = FIRST_PAGE;
}
