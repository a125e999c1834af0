/*
 * Declares a text message callback and a success callback that takes PostItNoticeDetailBean.Data.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.PostItNoticeDetailBean;

public interface IPropertyWebView {
    void showMsg(String msg);

    void onSuccess(PostItNoticeDetailBean.Data data);
}
