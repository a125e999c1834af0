/*
 * Splits detail delivery in two, with onSuccess for a read-only BrokenDetailsBean and
 * onPropertyInfo for an editable one, plus keeper details and messages.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.BrokenDetailsBean;
import com.bradedex.community.bean.KeepPropertyBean;

public interface IBrokenDetailsView {
    //不可修改
    void onSuccess(BrokenDetailsBean entity);
    //可修改
    void onPropertyInfo(BrokenDetailsBean entity);

    void getKeeperDetailNext(KeepPropertyBean keepPropertyBean);

    /**
     * 请求失败返回信息
     *
     * @param msg
     */
    void showMsg(String msg);
}
