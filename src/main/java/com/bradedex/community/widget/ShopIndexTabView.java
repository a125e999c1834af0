/*
 * Three-tab header (0 msg, 1 gg, 2 fitment) where the chosen tab shows its underline, red text and
 * fake bold text, while the others hide the underline and use black, non-bold text. A tap notifies
 * the listener first and then highlights, and only when a listener is set. Construction starts on
 * position 0.
 */
package com.bradedex.community.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.community.R;

public class ShopIndexTabView extends LinearLayout {
    /**
     * Kept for the color lookups in setBg.
     */
    private Context context;
    private LinearLayout ll_msg;
    private View line_msg;

    private TextView tv_msg;
    private LinearLayout ll_gg;
    private View line_gg;
    private TextView tv_gg;
    private LinearLayout ll_fitment;
    private View line_fitment;
    private TextView tv_fitment;

    public ShopIndexTabView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ShopIndexTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public ShopIndexTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot true, so the returned view is this layout and the lookups
        // search its children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_shop_index_tab_title, this, true);
        ll_gg = inflate.findViewById(R.id.ll_gg);
        line_gg = inflate.findViewById(R.id.line_gg);
        tv_gg = inflate.findViewById(R.id.tv_gg);
        ll_msg = inflate.findViewById(R.id.ll_msg);
        line_msg = inflate.findViewById(R.id.line_msg);
        tv_msg = inflate.findViewById(R.id.tv_msg);
        ll_fitment = inflate.findViewById(R.id.ll_fitment);
        line_fitment = inflate.findViewById(R.id.line_fitment);
        tv_fitment = inflate.findViewById(R.id.tv_fitment);
        // Called after all lookups, since each case touches all three tabs.
        setBg(0);
        ll_msg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the highlight does not change either.
                if (onTitleListener != null) {
                    onTitleListener.onChange(0);
                    setBg(0);
                }
            }
        });
        ll_gg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTitleListener != null) {
                    onTitleListener.onChange(1);
                    setBg(1);
                }
            }
        });
        ll_fitment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTitleListener != null) {
                    onTitleListener.onChange(2);
                    setBg(2);
                }
            }
        });
    }

    /**
     * Each case sets all three tabs explicitly, so the result does not depend on the previous
     * state; a position outside 0 to 2 changes nothing and keeps the old highlight. Called from
     * outside, it moves the highlight without notifying the listener.
     */
    public void setBg(int position) {
        switch (position) {
            case 0:
                line_gg.setVisibility(GONE);
                line_fitment.setVisibility(GONE);
                line_msg.setVisibility(VISIBLE);
                tv_fitment.setTextColor(context.getResources().getColor(R.color.black));
                tv_msg.setTextColor(context.getResources().getColor(R.color.color_redE2011f));
                tv_gg.setTextColor(context.getResources().getColor(R.color.black));
                // Fake bold is a Paint flag, and changing it does not make the view redraw by
                // itself, hence the postInvalidate calls that follow.
                tv_fitment.getPaint().setFakeBoldText(false);
                tv_msg.getPaint().setFakeBoldText(true);
                tv_gg.getPaint().setFakeBoldText(false);
                // postInvalidate queues a redraw of each label and may be called from any thread.
                tv_fitment.postInvalidate();
                tv_msg.postInvalidate();
                tv_gg.postInvalidate();

                break;
            case 1:
                line_msg.setVisibility(GONE);
                line_fitment.setVisibility(GONE);
                line_gg.setVisibility(VISIBLE);
                tv_fitment.setTextColor(context.getResources().getColor(R.color.black));
                tv_msg.setTextColor(context.getResources().getColor(R.color.black));
                tv_gg.setTextColor(context.getResources().getColor(R.color.color_redE2011f));
                tv_fitment.getPaint().setFakeBoldText(false);
                tv_msg.getPaint().setFakeBoldText(false);
                tv_gg.getPaint().setFakeBoldText(true);
                tv_fitment.postInvalidate();
                tv_msg.postInvalidate();
                tv_gg.postInvalidate();
                break;
            case 2:
                line_msg.setVisibility(GONE);
                line_fitment.setVisibility(VISIBLE);
                line_gg.setVisibility(GONE);
                tv_fitment.setTextColor(context.getResources().getColor(R.color.color_redE2011f));
                tv_msg.setTextColor(context.getResources().getColor(R.color.black));
                tv_gg.setTextColor(context.getResources().getColor(R.color.black));
                tv_fitment.getPaint().setFakeBoldText(true);
                tv_msg.getPaint().setFakeBoldText(false);
                tv_gg.getPaint().setFakeBoldText(false);
                tv_fitment.postInvalidate();
                tv_msg.postInvalidate();
                tv_gg.postInvalidate();
                break;
        }
    }

    private OnTitleListener onTitleListener;

    public void setOnTitleListener(OnTitleListener onTitleListener) {
        this.onTitleListener = onTitleListener;
    }

    /**
     * Receives the tapped tab's position, 0 to 2.
     */
    public interface OnTitleListener {
        void onChange(int position);
    }
}
