/*
 * Acts as the model side of the report-label contract. It asks the HttpMethodReport client for
 * label rows and hands the resulting RowsBean list, or the error code and message, back to the
 * presenter passed in. The query map is built here from two string arguments, and no signature is
 * attached to it.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.bean.TypeListBean;
import com.bradedex.community.http.main.HttpMethodReport;
import com.bradedex.community.http.main.ReportProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.presenter.ReportLabelContract;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReportLabelModelImpl implements ReportLabelContract.Model {

    private Context context;

    public ReportLabelModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getLabelList(String park_id, String type_id, final ReportLabelContract.Persenter listener) {
        SubscriberOnNextListener<List<TypeListBean.RowsBean>> subscriberOnNextListener =
                new SubscriberOnNextListener<List<TypeListBean.RowsBean>>() {
                    @Override
                    public void onNext(List<TypeListBean.RowsBean> labelBeans) {
                        listener.onLabelListNext(labelBeans);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        listener.onLabelListError(code, msg);
                    }
                };
        // TreeMap keeps the keys sorted, and each null argument is sent as an empty string, so
        // both keys are always present in the request.
        Map<String, String> map = new TreeMap<>();
        map.put("typeId", park_id == null ? "" : park_id);
        map.put("location", type_id == null ? "" : type_id);
        HttpMethodReport.getInstance().getLabelRows(new ReportProgressSubscriber<>(subscriberOnNextListener, context), map);
    }
}
