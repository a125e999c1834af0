/*
 * Storage order list callbacks, with refresh and load-more results kept apart so the screen can
 * replace or append.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.StorageOrderListBean;

import java.util.List;

public interface StorageOrderView {


    /**
     * 下拉刷新
     */
    void onRefreshNext(List<StorageOrderListBean.PageBeanBean.ListBean> list);

    /**
     * 加载更多
     */
    void onLoadMoreNext(List<StorageOrderListBean.PageBeanBean.ListBean> list);

    /**
     * Takes the message first and the tag second.
     */
    void onErrorListener(String msg,String tag);


}
