/*
 * View contract extending IBaseView with one callback that receives a SparkUserListBean.
 */
package com.bradedex.smart.community.view;

import com.bradedex.smart.community.base.IBaseView;
import com.bradedex.smart.community.bean.SparkUserListBean;

public interface ISmartParkView extends IBaseView {
    void onSparkUserList(SparkUserListBean sparkUserListBean);
}
