/*
 * Shows each house as one row of text, with a check icon on the row whose position equals
 * selectPosition. The base adapter binds each row through convert, which reads the stored
 * selection. A caller changes the selection with setSelectPosition, and the icon changes only when
 * rows are bound again.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.HouseBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;

import java.util.List;

public class HouseListAdapter extends CommonAdapter<HouseBean.HouseListBean> {
    private Context mContext;

    /**
     * Starts at 0, so the first row shows as selected until a caller sets another value; a
     * position outside the list leaves every row unselected.
     */
    private int selectPosition;

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the index and triggers no redraw.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public HouseListAdapter(@NonNull Context context, @LayoutRes int layoutRes, @NonNull List<HouseBean.HouseListBean> mHouseList) {
        super(context, layoutRes, mHouseList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseBean.HouseListBean houseListBean, int position) {
        TextView houseName = helper.getViewByViewId(R.id.tx_house);
        ImageView imageCheck = helper.getViewByViewId(R.id.image_check);
        // The three parts are joined with no separator: area "A", community "B" and house "C" show
        // as "ABC".
        houseName.setText(houseListBean.getArea() + houseListBean.getCommunity() + houseListBean.getHouseName());
        imageCheck.setImageResource(selectPosition == position ? R.mipmap.icon_bind_house_list_selected : R.mipmap.icon_bind_house_list_un_selected);
    }
}
