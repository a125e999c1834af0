/*
 * Title bar with a back icon and a right icon that both report to one listener: onBack for the
 * back icon and onChangeSate for the right one. With no listener set, taps do nothing.
 * setTitleMarginTop pushes the bar's container down by a given top margin, for example to clear
 * space above the bar.
 */
package com.bradedex.community.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bradedex.community.R;

public class ShopIndexTitleView extends LinearLayout {
    private Context context;
    private ImageView iv_right;
    private ImageView iv_back;

    public ShopIndexTitleView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ShopIndexTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public ShopIndexTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * The container whose top margin setTitleMarginTop changes; found in initView.
     */
    private RelativeLayout rl_container;

    private void initView(Context context) {
        // Inflated with attachToRoot true, so the lookups search this layout's own children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_shop_index_title, this, true);
        iv_right = inflate.findViewById(R.id.iv_right);
        iv_back = inflate.findViewById(R.id.iv_back);
        rl_container = inflate.findViewById(R.id.rl_container);
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked on each tap, so a listener set after construction still receives it.
                if (onTitleBackListener != null) {
                    onTitleBackListener.onBack();
                }
            }
        });
        iv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTitleBackListener != null) {
                    onTitleBackListener.onChangeSate();
                }
            }
        });
    }

    private OnTitleBackListener onTitleBackListener;

    public void setOnTitleBackListener(OnTitleBackListener onTitleBackListener) {
        this.onTitleBackListener = onTitleBackListener;
    }

    /**
     * The cast requires rl_container's parent to be a LinearLayout. Left, right and bottom margins
     * are overwritten with 0. Setting the params again requests the layout that shows the margin.
     */
    public void setTitleMarginTop(int topMargin) {
        LinearLayout.LayoutParams params = (LayoutParams) rl_container.getLayoutParams();
        params.setMargins(0, topMargin, 0, 0);
        rl_container.setLayoutParams(params);
    }

    /**
     * Both callbacks share one listener, so a single implementation must handle back taps and
     * right-icon taps.
     */
    public interface OnTitleBackListener {
        void onBack();

        void onChangeSate();
    }
}
