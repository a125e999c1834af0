/*
 * Callbacks for three loads on the report screen: houses, labels and report types, each delivering
 * its beans. Three error callbacks each take a code and a message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.ReportTypeBean;
import com.bradedex.community.bean.ValueListBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

import java.util.List;

/**
 * 报事：房屋列表、标签列表和报事类型的结果
 */
public interface NewReportListener {

    void getHouseListNext(HouseListBean houseListBean);

    void onErrorListener(String code, String msg);

    void onLabelListNext(List<ValueListBean> valueListBeans);

    void onLabelListError(String code, String msg);

    void onGetTypeDataSuccess(List<ReportTypeBean> typeBeans);

    void onErrorMsg(String code, String msg);
}
