/*
 * Handles the reply to the house check that OpenedFragment.checkHouseStateNext posts. On success
 * it hides the owner's progress dialog. When the reply's check value is "1", it opens an
 * OpenDialog whose confirm action calls owner.switchSign for the same house. Otherwise it shows a
 * short toast on the owner's activity.
 */
package com.bradedex.community.ui.activity.payment.creditpay;

import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.bean.CheckHouseBean;
import com.bradedex.community.bean.UserSignHouseBean;
import com.bradedex.community.http.main.GlobalCallBack;

import java.util.Objects;

import www.jinke.com.library.utils.commont.ToastUtils;

class CheckHouseCallBack extends GlobalCallBack {

    /**
     * This fragment started the check. Its dialog, fragment manager and activity are used on
     * success.
     */
    final OpenedFragment owner;
    /**
     * The house the check was for. It is passed on to switchSign when the user confirms.
     */
    final UserSignHouseBean houseBean;

    CheckHouseCallBack(OpenedFragment owner, BaseFragment fragment, Class cla,boolean showToast,UserSignHouseBean bean) {
        super(fragment, cla,showToast);
        this.owner = owner;
        this.houseBean = bean;
    }

    @Override
    public void onSuccess(Object o) {
        super.onSuccess(o);
        owner.hideDialog();
        CheckHouseBean bean = (CheckHouseBean) o;
        // A null reply, and any check value other than "1" (including null), goes to the toast
        // branch. Objects.equals keeps a null value from throwing.
        if (bean != null && Objects.equals(bean.getCheck(), "1")) {
            OpenDialog dialog = new OpenDialog();
            dialog.setListener(v1 -> owner.switchSign(houseBean));
            dialog.show(owner.getFragmentManager(), "OpenDialog");
        } else {
            ToastUtils.showShort(owner.getActivity(), "该小区暂未开通支付宝代扣服务");
        }
    }
}
