/*
 * Lists a user's cars by plate number and shows a lock icon or a status text depending on the
 * ParkOrder_Lock code. The icon's click handler maps the same code to BanVehicleListener calls. It
 * passes the row position so the caller can find the car.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.UserCarBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;

import java.util.List;

public class VehicleAdapter extends CommonAdapter<UserCarBean.ListBean> {

    private BanVehicleListener listener;

    public VehicleAdapter(@NonNull Context context, @LayoutRes int layoutId, @NonNull List<UserCarBean.ListBean> datas, BanVehicleListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final UserCarBean.ListBean dataBean, final int position) {
        TextView txNumber = holder.getViewByViewId(R.id.tx_verhicle_num);
        TextView txState = holder.getViewByViewId(R.id.tx_verhicle_state);
        final ImageView imgBan = holder.getViewByViewId(R.id.image_ban);

        // 根据ParkOrder_Lock判断
        txNumber.setText(dataBean.getCar_CarNo());
        // Code "0" shows the unlocked icon, "1" shows the locked icon, and "2" hides the icon and
        // shows the status text. Any other code leaves both views as they were.
        switch (dataBean.getParkOrder_Lock()) {
            case "0":
                txState.setVisibility(View.GONE);
                imgBan.setVisibility(View.VISIBLE);
                imgBan.setImageResource(R.drawable.icon_verhicle_un_ban);
                break;
            case "1":
                txState.setVisibility(View.GONE);
                imgBan.setVisibility(View.VISIBLE);
                imgBan.setImageResource(R.drawable.icon_verhicle_ban);
                break;
            case "2":
                txState.setVisibility(View.VISIBLE);
                imgBan.setVisibility(View.GONE);
                break;
        }

        // Code "1" asks for an unlock through onUnBanClick, while "0" and "2" ask for a lock
        // through onBanClick. The position passed is the one this row was bound with.
        imgBan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (dataBean.getParkOrder_Lock()) {
                    case "0":
                    case "2":
                        listener.onBanClick(position);
                        break;
                    case "1":
                        listener.onUnBanClick(position);
                        break;
                }
            }
        });
    }

    /**
     * Implemented by the caller to act on the car at the given list position.
     */
    public interface BanVehicleListener {
        void onUnBanClick(int pos);

        void onBanClick(int pos);
    }
}
