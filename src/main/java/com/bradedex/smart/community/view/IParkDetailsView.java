/*
 * View contract extending IBaseView with one callback that receives a ParkInfoBean.
 */
package com.bradedex.smart.community.view;

import com.bradedex.smart.community.base.IBaseView;
import com.bradedex.smart.community.bean.ParkInfoBean;

public interface IParkDetailsView extends IBaseView {
    void onParkInfo(ParkInfoBean parkInfoBean);
}
