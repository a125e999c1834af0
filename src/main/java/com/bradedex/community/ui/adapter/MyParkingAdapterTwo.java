/*
 * Binds parking entries into list rows through CommonAdapter's convert hook. Each row shows the
 * house type name followed by a colon, the house name and the project name. It also joins every
 * owner's name, and every owner's phone passed through StringFormatUtils.formatPhone, into two
 * comma-separated strings. Tapping the delete icon passes the row's bean to whatever callback was
 * registered with setOnItemActionCallBack.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.ParkingBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;
import com.bradedex.community.utils.StringFormatUtils;

import java.util.List;

public class MyParkingAdapterTwo extends CommonAdapter<ParkingBean.ListBean> {

    private Context mContext;

    /**
     * Stays null until setOnItemActionCallBack is called; while it is null, delete taps are
     * ignored.
     */
    private OnItemActionCallBack onItemActionCallBack;

    public MyParkingAdapterTwo(Context context, int layId, List<ParkingBean.ListBean> data) {
        super(context, layId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final ParkingBean.ListBean bean, int position) {
        TextView txName = viewHolder.getViewByViewId(R.id.tx_name);
        TextView txType = viewHolder.getViewByViewId(R.id.tx_type);
        TextView txCommunity = viewHolder.getViewByViewId(R.id.tx_community);
        TextView txOwnerInfo = viewHolder.getViewByViewId(R.id.tx_owner_info);
        TextView txPhone = viewHolder.getViewByViewId(R.id.tx_phone);
        ImageView delete = viewHolder.getViewByViewId(R.id.delete);
        txType.setText(String.format("%s:", bean.getHouseTypeName()));
        txName.setText(bean.getHouseName());
        txCommunity.setText(bean.getProjectName());
        StringBuilder names = new StringBuilder();
        StringBuilder phones = new StringBuilder();
        // The owner list must be non-null. A separator is added only once the builder already
        // holds text, so owners A and B give "A,B" with no trailing comma. An empty list leaves
        // both text views blank.
        for (int i = 0; i < bean.getOwnerList().size(); i++) {
            if (names.length() > 0) {
                names.append(",");
            }
            names.append(bean.getOwnerList().get(i).getOwnerName());
            if (phones.length() > 0) {
                phones.append(",");
            }
            phones.append(StringFormatUtils.formatPhone(bean.getOwnerList().get(i).getPhone()));
        }
        txOwnerInfo.setText(names);
        txPhone.setText(phones);
        // The lambda captures the bean bound in this call, so a tap always reports the entry this
        // row is currently showing.
        delete.setOnClickListener(v -> {
            if (null != onItemActionCallBack) {
                onItemActionCallBack.onDeleteClick(bean);
            }
        });
    }

    public void setOnItemActionCallBack(OnItemActionCallBack onItemActionCallBack) {
        this.onItemActionCallBack = onItemActionCallBack;
    }

    public interface OnItemActionCallBack {
        void onDeleteClick(ParkingBean.ListBean bean);
    }
}
