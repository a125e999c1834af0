/*
 * Forwards door-opening requests to OpenDoorImpl and passes its callbacks on to the view. The
 * presenter registers itself as the listener for the time and QR-code requests. Only QR-code
 * results and errors reach the view, while the time and list-date callbacks do nothing here.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.ListDateInfo;
import com.bradedex.community.service.impl.OpenDoorImpl;
import com.bradedex.community.service.listener.IOpenDoorListener;
import com.bradedex.community.view.IOpenDoorView;

import java.util.Map;

/**
 * Door opening: the server time, the open log and the door QR code.
 */
public class OpenDoorPresenter extends BasePresenter<IOpenDoorView> implements IOpenDoorListener {
    /**
     * Created in the constructor with the screen's context; every request goes through it.
     */
    private OpenDoorImpl mBiz;

    public OpenDoorPresenter(Context context) {
        mBiz = new OpenDoorImpl(context);
    }

    public void getDataTime(Map<String, String> map) {
        mBiz.getDataTime(map, this);
    }

    /** Reports one door opening. */
    public void getOpenLogDate(Map<String, String> map) {
        // No listener is passed, so neither success nor failure of this report comes back to the
        // presenter.
        mBiz.getOpenLogDate(map);
    }

    public void getQrCode(Map<String, String> map) {
        mBiz.getQrCode(map, this);
    }

    @Override
    public void onError(String code, String msg) {
        // Errors from any request routed through this listener end up as a message on the view.
        if (mView != null) mView.showMsg(msg);
    }

    @Override
    public void onListDateInfo(ListDateInfo listDateInfo) {
    }

    @Override
    public void onDateTime(EmptyObjectBean listDateInfo) {
    }

    @Override
    public void getQrCodeNext(String code) {
        if (mView != null) mView.getQrCodeNext(code);
    }
}
