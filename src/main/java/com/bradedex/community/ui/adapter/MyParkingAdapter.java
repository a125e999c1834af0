/*
 * Shows a RecyclerView list of parking spaces, one item_my_vehicle row per ParkingBean.ListBean.
 * Each bind fills in the space type, a community line and an owner line, always loads the by-rent
 * icon through Glide, and hides the end-time and rent views. The list is held by reference, and
 * setDataList swaps it and redraws every row.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.bean.ParkingBean;

import java.util.List;

public class MyParkingAdapter extends RecyclerView.Adapter<MyParkingAdapter.ViewHolder> {

    private Context context;

    /**
     * Read directly on each bind and by getItemCount, which calls size on it, so it must not be
     * null.
     */
    private List<ParkingBean.ListBean> list;

    public MyParkingAdapter(Context context, List<ParkingBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_vehicle, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ParkingBean.ListBean parkingBean = list.get(position);
        // A null entry returns before any view is set, so the row keeps whatever a recycled holder
        // last showed.
        if (parkingBean == null) return;
        Glide.with(context).load(R.mipmap.icon_my_parking_by_rent).into(holder.imgType);
        holder.txType.setText(parkingBean.getHouseTypeName());
        holder.txEndTime.setVisibility(View.GONE);
        holder.txRent.setVisibility(View.GONE);
        // The label is followed by the project name and then the house name with no separator, so
        // project A and house 3-101 give the label plus A3-101; an empty project name drops both
        // parts.
        holder.txCommunity.setText(context.getString(R.string.activity_my_parking_community) + (TextUtils.isEmpty(parkingBean.getProjectName())?"":parkingBean.getProjectName()+parkingBean.getHouseName()));
        // No owners give an empty line and one owner gives just the name; with more, the first
        // owner's name is followed by every owner's name and phone, each ending in a full-width
        // comma, and the final comma is then cut off.
        String userName = "";
        if (parkingBean.getOwnerList().size() == 1) {
            userName = parkingBean.getOwnerList().get(0).getOwnerName();
        } else if (parkingBean.getOwnerList().size() > 1) {
            userName = parkingBean.getOwnerList().get(0).getOwnerName() + "，";
            for (int i = 0; i < parkingBean.getOwnerList().size(); i++) {
                userName += parkingBean.getOwnerList().get(i).getOwnerName() + parkingBean.getOwnerList().get(i).getPhone() + "，";
            }
            if (userName.endsWith("，")) {
                userName = userName.substring(0, userName.length() - 1);
            }
        }
        holder.txOwnerInfo.setText(userName);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgType; //车辆出租状态
        TextView txType; //车位类型
        TextView txEndTime; //日期截止时间
        TextView txRent; //按时间出租
        TextView txCommunity; //车位在xxx小区
        TextView txOwnerInfo; //车位业主信息

        public ViewHolder(View itemView) {
            super(itemView);
            imgType = itemView.findViewById(R.id.img_type);
            txType = itemView.findViewById(R.id.tx_type);
            txCommunity = itemView.findViewById(R.id.tx_community);
            txOwnerInfo = itemView.findViewById(R.id.tx_owner_info);
            txEndTime = itemView.findViewById(R.id.tx_end_time);
            txRent = itemView.findViewById(R.id.tx_rent);
        }
    }

    /**
     * Replaces the list reference rather than copying it, and notifyDataSetChanged rebinds all
     * rows.
     */
    public void setDataList(List<ParkingBean.ListBean> data) {
        list = data;
        notifyDataSetChanged();
    }
}
