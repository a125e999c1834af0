/*
 * Two-tab header in which each tab has a container, an underline and a label. Tapping a container
 * reports position 0 for the msg tab or 1 for gg to OnTitleListener, then highlights that tab
 * through setBg. The host can also call setBg directly to set the starting tab. Both underlines
 * are drawn partly transparent.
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

public class OpenDoorTopTabView extends LinearLayout {
    /**
     * Held so setBg can resolve color resources.
     */
    private Context context;

    private LinearLayout ll_msg;

    private View line_msg;

    private TextView tv_msg;

    private LinearLayout ll_gg;

    private View line_gg;

    private TextView tv_gg;

    private OnTitleListener onTitleListener;


    public OpenDoorTopTabView(Context context) {
        super(context);
        this.context = context;

        initView(context);
    }

    public OpenDoorTopTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView(context);
    }

    public OpenDoorTopTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.lay_out_open_door_tab_title, this, true);

        ll_gg = view.findViewById(R.id.ll_gg);
        line_gg = view.findViewById(R.id.line_gg);
        tv_gg = view.findViewById(R.id.tv_gg);

        ll_msg = view.findViewById(R.id.ll_msg);
        line_msg = view.findViewById(R.id.line_msg);
        tv_msg = view.findViewById(R.id.tv_msg);

        ll_msg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback and the highlight change are both skipped while no listener is set,
                // so taps then leave the tabs as they are. The callback runs before setBg.
                if (onTitleListener != null) {
                    onTitleListener.onChange(0);
                    setBg(0);
                }
            }
        });

        ll_gg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleListener != null) {
                    onTitleListener.onChange(1);
                    setBg(1);
                }
            }
        });
        // An alpha of 150 out of 255 draws both underline backgrounds at about 59% opacity. It is
        // set once here, and setBg changes only visibility, so the alpha stays.
        line_gg.getBackground().setAlpha(150);
        line_msg.getBackground().setAlpha(150);
    }

    public void setBg(int pos) {
        // Only 0 selects the msg tab; every other value selects gg. The chosen label gets
        // color_black2727 and the other gets color_garyDDDDDD, and only the chosen underline stays
        // visible.
        if (pos == 0) {
            line_gg.setVisibility(GONE);
            line_msg.setVisibility(VISIBLE);
            tv_msg.setTextColor(context.getResources().getColor(R.color.color_black2727));
            tv_gg.setTextColor(context.getResources().getColor(R.color.color_garyDDDDDD));
        } else {
            line_msg.setVisibility(GONE);
            line_gg.setVisibility(VISIBLE);
            tv_msg.setTextColor(context.getResources().getColor(R.color.color_garyDDDDDD));
            tv_gg.setTextColor(context.getResources().getColor(R.color.color_black2727));
        }
    }

    public void setOnTitleListener(OnTitleListener onTitleListener) {
        this.onTitleListener = onTitleListener;
    }

    public interface OnTitleListener {
        /**
         * pos uses the same numbering as setBg: 0 for msg and 1 for gg.
         */
        void onChange(int pos);
    }


}
