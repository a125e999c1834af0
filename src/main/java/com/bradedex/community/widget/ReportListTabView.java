/*
 * Five-tab header where each tab is a clickable container with an underline and a label, and one
 * tab at a time is highlighted. setBg clears every tab to a hidden underline and black text, then
 * gives one position its underline and red text: 0 msg, 1 gg, 2 fitment, 3 wait, 4 already. A tap
 * reports its position to the listener and then highlights it, but only when a listener is set, so
 * without one taps change nothing. Construction starts with position 0 highlighted.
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

public class ReportListTabView extends LinearLayout {

    /**
     * Kept so setBg can read color resources.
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

    private LinearLayout ll_already;
    private View line_already;
    private TextView tv_already;

    private LinearLayout ll_wait;
    private View line_wait;
    private TextView tv_wait;

    public ReportListTabView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ReportListTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public ReportListTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot true, so the returned view is this layout itself and the
        // lookups below search its children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.report_list_tab, this, true);
        ll_gg = inflate.findViewById(R.id.ll_gg);
        line_gg = inflate.findViewById(R.id.line_gg);
        tv_gg = inflate.findViewById(R.id.tv_gg);
        ll_msg = inflate.findViewById(R.id.ll_msg);
        line_msg = inflate.findViewById(R.id.line_msg);
        tv_msg = inflate.findViewById(R.id.tv_msg);
        ll_fitment = inflate.findViewById(R.id.ll_fitment);
        // Each view is found by its own id, so the order of these lookups does not matter; every
        // id must exist in the layout or setBg will fail on a null view.
        line_wait = inflate.findViewById(R.id.line_wait);
        tv_wait = inflate.findViewById(R.id.tv_wait);

        ll_already = inflate.findViewById(R.id.ll_already);
        line_already = inflate.findViewById(R.id.line_already);
        tv_already = inflate.findViewById(R.id.tv_already);

        ll_wait = inflate.findViewById(R.id.ll_wait);
        line_fitment = inflate.findViewById(R.id.line_fitment);
        tv_fitment = inflate.findViewById(R.id.tv_fitment);

        // Runs only after all lookups because setBg touches every underline and label.
        setBg(0);
        ll_msg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is notified before the highlight moves; with no listener set, the
                // tab is not highlighted either.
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
        ll_wait.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTitleListener != null) {
                    onTitleListener.onChange(3);
                    setBg(3);
                }
            }
        });
        ll_already.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTitleListener != null) {
                    onTitleListener.onChange(4);
                    setBg(4);
                }
            }
        });
    }

    /**
     * Callable from outside to move the highlight without notifying the listener. Every tab is
     * reset first, so a value outside 0 to 4 leaves all five tabs cleared with none highlighted.
     */
    public void setBg(int position) {
        line_gg.setVisibility(GONE);
        line_fitment.setVisibility(GONE);
        line_msg.setVisibility(GONE);
        line_already.setVisibility(GONE);
        line_wait.setVisibility(GONE);
        tv_fitment.setTextColor(context.getResources().getColor(R.color.black));
        tv_msg.setTextColor(context.getResources().getColor(R.color.black));
        tv_gg.setTextColor(context.getResources().getColor(R.color.black));
        tv_wait.setTextColor(context.getResources().getColor(R.color.black));
        tv_already.setTextColor(context.getResources().getColor(R.color.black));
        switch (position) {
            case 0:
                line_msg.setVisibility(VISIBLE);
                tv_msg.setTextColor(context.getResources().getColor(R.color.color_redE2011f));
                break;
            case 1:
                line_gg.setVisibility(VISIBLE);
                tv_gg.setTextColor(context.getResources().getColor(R.color.color_redE2011f));
                break;
            case 2:
                line_fitment.setVisibility(VISIBLE);
                tv_fitment.setTextColor(context.getResources().getColor(R.color.color_redE2011f));
                break;
            case 3:
                line_wait.setVisibility(VISIBLE);
                tv_wait.setTextColor(context.getResources().getColor(R.color.color_redE2011f));
                break;
            case 4:
                line_already.setVisibility(VISIBLE);
                tv_already.setTextColor(context.getResources().getColor(R.color.color_redE2011f));
                break;
        }
    }

    private OnTitleListener onTitleListener;

    public void setOnTitleListener(OnTitleListener onTitleListener) {
        this.onTitleListener = onTitleListener;
    }

    /**
     * Receives the tapped tab's position, 0 to 4, in the order set out in setBg.
     */
    public interface OnTitleListener {
        void onChange(int position);
    }
}
