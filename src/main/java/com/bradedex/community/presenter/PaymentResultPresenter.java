package com.bradedex.community.presenter;

import com.bradedex.community.base.BasePresenter;

/**
 * Presenter type of the pay-result screens (AliPayResultActivity, creditpay.CloseActivity). Both
 * return none from initPresenter, so it adds nothing to BasePresenter.
 */
public class PaymentResultPresenter extends BasePresenter<Object> {
}
