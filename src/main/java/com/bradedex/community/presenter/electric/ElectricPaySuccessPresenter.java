/*
 * Presenter for the meter top-up success screen; it holds only the view binding from
 * BasePresenter, and its constructor ignores the Activity.
 */
package com.bradedex.community.presenter.electric;

import android.app.Activity;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.view.electric.ElectricPaySuccessView;

/**
 * @Description 电表充值成功
 */
public class ElectricPaySuccessPresenter extends BasePresenter<ElectricPaySuccessView> {


    public ElectricPaySuccessPresenter(Activity activity) {

    }
}
