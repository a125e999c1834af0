/*
 * Presenter for the MyIncomeView screen; its constructor only stores the supplied Context, and it
 * adds nothing else to BasePresenter.
 */
package com.bradedex.community.ui.activity.fission.persenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.activity.fission.view.MyIncomeView;

public class MyIncomePresenter extends BasePresenter<MyIncomeView> {

    private Context context;

    public MyIncomePresenter(Context context) {
        this.context = context;
    }
}
