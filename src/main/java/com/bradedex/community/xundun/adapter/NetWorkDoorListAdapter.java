/*
 * Binds NetWorkDoorBean rows to a single door label. The text is the item name, and the top icon
 * is chosen by the deviceType code. "zzw" rows use the community icon when type is 1, and "bsh"
 * rows when localType is 1. "ajb" rows always get the building icon, and any other code leaves the
 * label blank.
 */
package com.bradedex.community.xundun.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.xundun.bean.NetWorkDoorBean;

import java.util.List;

public class NetWorkDoorListAdapter extends BaseQuickAdapter<NetWorkDoorBean, BaseViewHolder> {

    public NetWorkDoorListAdapter(int layoutResId, @Nullable List<NetWorkDoorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NetWorkDoorBean item) {

        TextView doorName = helper.getView(R.id.tv_doorName);

        String devicetype = item.getDeviceType();
        int type = item.getType();
        int localType = item.getLocalType();
        String name = item.getName();

        // Rows with no device type show no text or icon.
        doorName.setText(null);
        // Clearing comes first because view holders are reused. Without it, a row with an unknown
        // device type would keep the previous row's name and icon.
        doorName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        if (TextUtils.isEmpty(devicetype)) {
            return;
        }

        if (devicetype.equals("zzw")) {
            doorName.setText(name);
            // Only type exactly 1 gives community_door. For example, type 2 or 0 shows
            // building_door.
            doorName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, type == 1 ? R.mipmap.community_door : R.mipmap.building_door, 0, 0);
        } else if (devicetype.equals("bsh")) {
            doorName.setText(name);
            doorName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, localType == 1 ? R.mipmap.community_door : R.mipmap.building_door, 0, 0);

        } else if (devicetype.equals("ajb")) {
            doorName.setText(name);
            doorName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.building_door, 0, 0);

        }

    }
}
