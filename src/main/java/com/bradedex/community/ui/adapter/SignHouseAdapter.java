/*
 * Binds each house record to a card row whose look and action button depend on whether the house
 * is signed for automatic payment (isSign equal to 1). CommonAdapter supplies a BaseViewHolder per
 * row and calls convert. The one click listener passed in is shared by all rows, and it tells rows
 * apart through the bean stored in the button's tag.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.UserSignHouseBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;

import java.util.List;

public class SignHouseAdapter extends CommonAdapter<UserSignHouseBean> {

    /**
     * Shared by the buttons of all rows; when null, the buttons get neither a listener nor a tag.
     */
    private final View.OnClickListener mListener;

    public SignHouseAdapter(@NonNull Context context, @NonNull List<UserSignHouseBean> datas, View.OnClickListener mListener) {
        super(context, R.layout.item_sign_house_new, datas);
        this.mListener = mListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserSignHouseBean bean, int position) {
        RelativeLayout rlRoot = holder.getViewByViewId(R.id.rl_root);
        RelativeLayout showdow = holder.getViewByViewId(R.id.showdow);
        TextView txPosition = holder.getViewByViewId(R.id.tv_position);
        TextView txHouseno = holder.getViewByViewId(R.id.tv_houseno);
        TextView txGivePermission = holder.getViewByViewId(R.id.tv_give_permission);

        View space = holder.getViewByViewId(R.id.space);
        // Only the first row shows the spacer. Other positions hide it explicitly because row
        // views are recycled.
        space.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        if (bean != null) {
            if (bean.getIsSign() == 1) {
                showdow.setVisibility(View.VISIBLE);
            } else{
                showdow.setVisibility(View.INVISIBLE);
            }
            txPosition.setText(bean.getProjectName());
            txHouseno.setText(bean.getHouseNo());
            // A signed row (isSign 1) gets the signed background, white titles and a button
            // labelled "turn off automatic payment". Any other value gives the unsigned styling
            // and "turn on automatic payment".
            rlRoot.setBackgroundResource(bean.getIsSign() == 1 ? R.drawable.item_house_singed : R.drawable.item_house_unsign);
            txGivePermission.setBackgroundResource(bean.getIsSign() == 1 ? R.drawable.button_permission : R.drawable.button_permission_red);
            txGivePermission.setText(bean.getIsSign() == 1 ? "关闭自动缴费" : "开启自动缴费");
            txPosition.setTextColor(bean.getIsSign() == 1 ? Color.WHITE : 0xff272727);
            txHouseno.setTextColor(bean.getIsSign() == 1 ? Color.WHITE : 0xff272727);
            txGivePermission.setTextColor(bean.getIsSign() == 1 ? 0xffe51127 : Color.WHITE);
            if(mListener!=null){
                // The tag lets the shared listener read this row's bean back from the clicked
                // view.
                txGivePermission.setTag(bean);
                txGivePermission.setOnClickListener(mListener);
            }
        }
    }

}
