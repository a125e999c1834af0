/*
 * Binds each house entry to a list row showing the community name, the house name, whether the
 * house is the current default, and whether the permission button appears. The permission button
 * logs an analytics event and then opens AuthorizationActivity with the entry as the bean extra.
 * The delete icon and the select button pass the entry to the registered OnDefaultHouseListener,
 * and do nothing while none is set. The default house (dft_house of 1) gets the selected
 * background, white text, a disabled select button and no delete icon; every other row gets the
 * opposite styling.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.ui.activity.house.AuthorizationActivity;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;
import com.bradedex.community.utils.AnalyUtils;

import java.util.List;

public class MyHouseAdapter extends CommonAdapter<HouseListBean.ListBean> {

    /**
     * Kept for resource lookups and for starting AuthorizationActivity from the permission button.
     */
    private Context mContext;
    /**
     * Receives delete and set-default clicks; it is public but normally assigned through
     * setOnDefaultHouseListener, and it may stay null.
     */
    public OnDefaultHouseListener listener;

    public MyHouseAdapter(@NonNull Context context, int layoutId, @NonNull List<HouseListBean.ListBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    /**
     * Every view state is set on each bind because rows are recycled; the delete listener is
     * attached before the null check on bean, while every other view is touched only for a
     * non-null bean.
     */
    @Override
    protected void convert(BaseViewHolder holder, final HouseListBean.ListBean bean, int position) {

        RelativeLayout root = holder.getViewByViewId(R.id.rl_root);
        RelativeLayout showdow = holder.getViewByViewId(R.id.showdow);
        final TextView selectHouse = holder.getViewByViewId(R.id.tv_select_house);
        TextView tvPosition = holder.getViewByViewId(R.id.tv_position);
        TextView houseno = holder.getViewByViewId(R.id.tv_houseno);
        TextView permission = holder.getViewByViewId(R.id.tv_give_permission);
        ImageView delete = holder.getViewByViewId(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delete(bean);
                }
            }
        });


        if (bean != null) {
            int isgrant = bean.getIsgrant();
            // An isgrant of 0 hides the permission button and 1 shows it with a click handler; any
            // other value leaves the visibility and handler the recycled row already had.
            switch (isgrant) {
                case 0:
                    permission.setVisibility(View.GONE);
                    break;
                case 1:
                    permission.setVisibility(View.VISIBLE);
                    permission.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean != null) {
                                // Logs event 10043 with the house id before the authorization
                                // screen opens.
                                AnalyUtils.addAnaly(10043, bean.getHouse_id());
                            } else {
                                AnalyUtils.addAnaly(10043);
                            }
                            Intent intent = new Intent(mContext, AuthorizationActivity.class);
                            // The bean goes along as the extra named bean, so ListBean must be
                            // Parcelable or Serializable for putExtra to accept it.
                            intent.putExtra("bean", bean);
                            mContext.startActivity(intent);
                        }
                    });
                    break;
            }


            // Only a dft_house of exactly 1 counts as the default house, and every styling choice
            // below uses the same test, so any other value, such as 0 or 2, gets the unselected
            // styling.
            if (bean.getDft_house() == 1) {
                showdow.setVisibility(View.VISIBLE);
            } else {
                showdow.setVisibility(View.GONE);
            }


            tvPosition.setText(bean.getCommunity_name());
            houseno.setText(bean.getHouse_name());
            root.setBackgroundResource(bean.getDft_house() == 1 ? R.mipmap.item_house_select : R.mipmap.item_house_unselect);
            permission.setBackgroundResource(bean.getDft_house() == 1 ? R.drawable.button_permission : R.drawable.button_permission_red);
            // Hiding the delete icon keeps the default house from being offered for deletion in
            // this list.
            delete.setVisibility(bean.getDft_house() == 1 ? View.GONE : View.VISIBLE);
            //设置文字颜色
            tvPosition.setTextColor(bean.getDft_house() == 1 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_black2727));
            houseno.setTextColor(bean.getDft_house() == 1 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_black2727));
            permission.setTextColor(bean.getDft_house() == 1 ? mContext.getResources().getColor(R.color.color_redE51127) : mContext.getResources().getColor(R.color.white));
            selectHouse.setTextColor(bean.getDft_house() == 1 ? mContext.getResources().getColor(R.color.color_redED313A) : mContext.getResources().getColor(R.color.white));
            selectHouse.setText(bean.getDft_house() == 1 ? "当前房屋" : "选为当前房屋");
            // A disabled view does not deliver clicks, so stateDefault is reached only from
            // non-default rows.
            selectHouse.setEnabled(bean.getDft_house() == 1 ? false : true);
            selectHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.stateDefault(bean);
                    }
                }
            });

        }
    }

    public void setOnDefaultHouseListener(OnDefaultHouseListener listener) {
        this.listener = listener;
    }

    /**
     * Puts a drawable at the left of a TextView; the bounds must be set first because
     * setCompoundDrawables draws with the bounds already on the drawable, and a drawable without
     * them would take no space.
     */
    public void setDrawableLeftTxt(Context mContext, TextView mTextView, int id) {
        Drawable mDrawable = mContext.getResources().getDrawable(id);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        mTextView.setCompoundDrawables(mDrawable, null, null, null); //设置图片到TextView的左边
    }

    //设置默认回调
    public interface OnDefaultHouseListener {
        /**
         * Called with the row's entry when a non-default row's select button is tapped.
         */
        void stateDefault(HouseListBean.ListBean bean);

        /**
         * Called with the row's entry when its delete icon is tapped; the icon is visible only on
         * non-default rows.
         */
        void delete(HouseListBean.ListBean bean);

    }

}
