/*
 * Presenter for the IncomeStatementView screen, created by IncomeStatementActivity; it only stores
 * the Context passed to its constructor.
 */
package com.bradedex.community.ui.activity.fission.persenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.activity.fission.view.IncomeStatementView;

public class IncomeStatementPresenter extends BasePresenter<IncomeStatementView> {

    private Context context;

    public IncomeStatementPresenter(Context context) {
        this.context = context;
    }

}
