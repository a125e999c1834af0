/*
 * Shows service orders, one row each with order number, status, service name, customer name and
 * phone, address and an image. Rows whose status is 0 show the bottom layout; every other status
 * hides it. A tap on the complete view is passed to the listener with the row's data position, so
 * the caller can act on that order.
 */
package com.bradedex.community.ui.adapter.lifeService;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.bean.life.LifeServiceOrderBean;
import com.bradedex.community.utils.ImageLoadUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class LifeServiceOrderAdapter extends RecyclerArrayAdapter<LifeServiceOrderBean.DataBean.ListBean> {
    private OnServiceClickInterFace onServiceClickInterFace;

    public interface OnServiceClickInterFace {
        /**
         * position is the order's index in this adapter's data, as given by getDataPosition.
         */
        void serviceClick(int position);
    }

    public void setOnServiceClickInterFaceListener(OnServiceClickInterFace onServiceClickInterFace) {
        this.onServiceClickInterFace = onServiceClickInterFace;
    }

    public LifeServiceOrderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    private Context context;

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LifeServiceOrderHolder(parent);
    }

    public class LifeServiceOrderHolder extends BaseViewHolder<LifeServiceOrderBean.DataBean.ListBean> {
        @Bind(R.id.tv_order_code)
        TextView tvOrderCode;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_user)
        TextView tvUser;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_complete)
        TextView tvComplete;
        @Bind(R.id.bottom_layout)
        LinearLayout bottomLayout;

        public LifeServiceOrderHolder(ViewGroup parent) {
            super(parent, R.layout.item_life_order);
            ButterKnife.bind(this, itemView);

            // Attached once per holder. Because the position is read at tap time, the listener
            // stays correct as the holder is rebound to other orders.
            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onServiceClickInterFace != null) {
                        onServiceClickInterFace.serviceClick(getDataPosition());
                    }
                }
            });
        }

        @Override
        public void setData(LifeServiceOrderBean.DataBean.ListBean dataBean) {
            super.setData(dataBean);

            // 订单编号
            tvOrderCode.setText(dataBean.orderNumber);

            // 订单状态：0 为待服务，其余显示为已完成
            if (dataBean.orderStatus == 0) {
                tvStatus.setText("待服务");
                tvStatus.setTextColor(Color.parseColor("#EA2534"));
                // Both branches set text, color and visibility, so a recycled row never keeps the
                // previous order's state.
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                tvStatus.setText("已完成");
                tvStatus.setTextColor(Color.parseColor("#999999"));
                bottomLayout.setVisibility(View.GONE);
            }
            tvName.setText(dataBean.serviceName);
            // Name and phone are joined by a separator character; a null field shows as the text
            // "null" through string concatenation.
            String userStr = dataBean.userName + "\u3000" + dataBean.userTel;
            tvUser.setText(userStr);
            tvAddress.setText(dataBean.userAddress);
            ImageLoadUtils.loadRoundImg(img, dataBean.mainImg, R.drawable.icon_authorized_pop_text_bg, 4);
        }


    }

}
