package com.bradedex.community.ui.toast;

import android.content.Context;

import com.bradedex.community.bean.acachebean.HouseListBean;

/**
 * Picks one of the user's houses: the house list of SelectHouseAndBindDialog, whose confirm
 * passes the picked house to onSelectHouseListener.
 */
public class SelectHouseDialog extends SelectHouseAndBindDialog {

    public interface onSelectHouseListener {
        void selectHouse(HouseListBean.ListBean houseBean);
    }

    public SelectHouseDialog(Context context, onSelectHouseListener listener) {
        super(context, listener);
    }
}
