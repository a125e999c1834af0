/*
 * Three-tab header in which each tab has a container, an underline and a label, plus a separate
 * dot view. Tapping a container reports its position to OnTitleListener and then calls setBg with
 * the same position to move the highlight. Position 0 is the msg tab, 1 is gg and 2 is fitment.
 * The host can call setBg directly to pick the starting tab, and showPoint toggles the dot.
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

public class MsgTitleView extends LinearLayout {
    /**
     * Held so setBg can resolve color resources.
     */
    private Context context;


    private LinearLayout ll_fitment;

    private View line_fitment;

    private TextView tv_fitment;

    private LinearLayout ll_msg;

    private View line_msg;

    private TextView tv_msg;

    private LinearLayout ll_gg;

    private View line_gg;

    private TextView tv_gg;


    private View viewPoint;

    private OnTitleListener onTitleListener;


    public MsgTitleView(Context context) {
        super(context);
        this.context = context;

        initView(context);
    }

    public MsgTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView(context);
    }

    public MsgTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_msg_title, this, true);

        ll_gg = view.findViewById(R.id.ll_gg);
        line_gg = view.findViewById(R.id.line_gg);
        tv_gg = view.findViewById(R.id.tv_gg);

        ll_msg = view.findViewById(R.id.ll_msg);
        line_msg = view.findViewById(R.id.line_msg);
        tv_msg = view.findViewById(R.id.tv_msg);

        ll_fitment = view.findViewById(R.id.ll_fitment);
        line_fitment = view.findViewById(R.id.line_fitment);
        tv_fitment = view.findViewById(R.id.tv_fitment);

        viewPoint = view.findViewById(R.id.view_point);


        // The callback and the highlight change are both inside the null check, so a tap with no
        // listener set leaves the tabs unchanged. The callback runs before setBg, so while it runs
        // the old tab is still highlighted.
        ll_msg.setOnClickListener(v -> {
            if (MsgTitleView.this.onTitleListener != null) {
                MsgTitleView.this.onTitleListener.onChange(0);
                MsgTitleView.this.setBg(0);
            }
        });

        ll_gg.setOnClickListener(v -> {
            if (MsgTitleView.this.onTitleListener != null) {
                MsgTitleView.this.onTitleListener.onChange(1);
                MsgTitleView.this.setBg(1);
            }
        });

        ll_fitment.setOnClickListener(v -> {
            if (MsgTitleView.this.onTitleListener != null) {
                MsgTitleView.this.onTitleListener.onChange(2);
                MsgTitleView.this.setBg(2);
            }
        });
    }

    /**
     * Shows the chosen tab's underline, hides the other two with GONE, and colors the chosen label
     * main_color and the others black. For example, pos 2 shows line_fitment and colors
     * tv_fitment. A value outside 0 to 2 matches no case and leaves the tabs as they were.
     */
    public void setBg(int pos) {
        switch (pos) {
            case 0:
                line_gg.setVisibility(GONE);
                line_fitment.setVisibility(GONE);
                line_msg.setVisibility(VISIBLE);
                tv_fitment.setTextColor(context.getResources().getColor(R.color.black));
                tv_msg.setTextColor(context.getResources().getColor(R.color.main_color));
                tv_gg.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 1:
                line_msg.setVisibility(GONE);
                line_fitment.setVisibility(GONE);
                line_gg.setVisibility(VISIBLE);

                tv_fitment.setTextColor(context.getResources().getColor(R.color.black));
                tv_msg.setTextColor(context.getResources().getColor(R.color.black));
                tv_gg.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case 2:
                line_msg.setVisibility(GONE);
                line_fitment.setVisibility(VISIBLE);
                line_gg.setVisibility(GONE);

                tv_fitment.setTextColor(context.getResources().getColor(R.color.main_color));
                tv_msg.setTextColor(context.getResources().getColor(R.color.black));
                tv_gg.setTextColor(context.getResources().getColor(R.color.black));

                break;
        }
    }

    public void setOnTitleListener(OnTitleListener onTitleListener) {
        this.onTitleListener = onTitleListener;
    }

    public void showPoint(boolean isShow) {
        // INVISIBLE rather than GONE keeps the dot's space in the layout, so showing or hiding it
        // does not move the views around it.
        viewPoint.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public interface OnTitleListener {
        /**
         * pos uses the same 0, 1, 2 numbering as setBg.
         */
        void onChange(int pos);
    }


}
