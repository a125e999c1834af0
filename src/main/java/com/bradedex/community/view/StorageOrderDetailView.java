/*
 * Storage order detail callbacks: loading state, errors, the detail data, and cancel done.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.ServiceDetailBean;

/**
 * 仓储服务详情页面
 */
public interface StorageOrderDetailView {

    void showLoading();

    void hindLoading();

    /**
     * Takes the message first and the tag second, the reverse of AddStorageOrderView.
     */
    void onErrorListener(String msg,String tag);

    //获取详情数据
    void getDataNext(ServiceDetailBean.ResultDataBean data);

    void cancelNext();//取消订单

}
