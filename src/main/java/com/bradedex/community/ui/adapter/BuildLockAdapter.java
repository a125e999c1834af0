/*
 * Lists door devices in a RecyclerView, showing each device's name with one of two icons. The icon
 * depends on the door type. Tapping a row passes the device's id and device type to the supplied
 * listener.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.OpenDoorBean;

import java.util.ArrayList;
import java.util.List;

public class BuildLockAdapter extends RecyclerView.Adapter<BuildLockAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty so getItemCount works before setListData is first called.
     */
    private List<OpenDoorBean> listData = new ArrayList<>();
    private IItemListener iItemListener;

    public BuildLockAdapter(Context context, IItemListener iItemListener) {
        this.context = context;
        this.iItemListener = iItemListener;
    }

    /**
     * Stores the caller's list by reference, not a copy, and redraws every row.
     */
    public void setListData(List<OpenDoorBean> listData) {
        this.listData = listData;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_build_door, viewGroup, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final OpenDoorBean openDoorBean = listData.get(position);
        // A null entry still takes a row but is left unbound, so a reused holder keeps the
        // previous item's name, icon and click handler.
        if (openDoorBean != null) {
            viewHolder.tv_doorName.setText(openDoorBean.getDeviceName());
            // Door type "1" puts the community-door icon above the text; any other value,
            // including null, gets the building-door icon.
            viewHolder.tv_doorName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, TextUtils.equals(openDoorBean.getDoorType(), "1") ? R.mipmap.community_door : R.mipmap.building_door, 0, 0);
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != iItemListener) {
                        // The id goes into the listener's qrData parameter.
                        iItemListener.result(openDoorBean.getId(), openDoorBean.getDeviceType());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView tv_doorName;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;

            tv_doorName = itemView.findViewById(R.id.tv_doorName);
        }
    }


    /**
     * Callback for row taps; it may be null, in which case taps do nothing.
     */
    public interface IItemListener {
        void result(String qrData, String deviceType);
    }
}
