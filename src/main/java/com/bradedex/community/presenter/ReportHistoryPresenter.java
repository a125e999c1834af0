/*
 * Defines a presenter for IReportHistoryView that only keeps the context it is given. It issues no
 * requests.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.view.IReportHistoryView;

public class ReportHistoryPresenter extends BasePresenter<IReportHistoryView> {

    private Context mContext;

    public ReportHistoryPresenter(Context context) {
        this.mContext = context;
    }

}
