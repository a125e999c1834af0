/*
 * Requests report labels from ReportLabelModelImpl and relays them to the view. getLabelList
 * passes this presenter as the model's callback, so results come back through onLabelListNext or
 * onLabelListError. Those forward to mView only when it is non-null.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.TypeListBean;
import com.bradedex.community.service.impl.ReportLabelModelImpl;

import java.util.List;

public class ReportLabelPresenter extends BasePresenter<ReportLabelContract.DataView> implements ReportLabelContract.Persenter {

    private ReportLabelModelImpl model;

    public ReportLabelPresenter(Context context) {
        // The context is only handed to the model and is not kept here.
        this.model = new ReportLabelModelImpl(context);
    }

    @Override
    public void onLabelListNext(List<TypeListBean.RowsBean> data) {
        if (mView != null) {
            mView.onLabelListNext(data);
        }
    }

    @Override
    public void onLabelListError(String code, String data) {
        if (mView != null) {
            mView.onLabelListError(code, data);
        }
    }

    public void getLabelList(String communityId, String labelType) {
        model.getLabelList(communityId, labelType, this);
    }
}
