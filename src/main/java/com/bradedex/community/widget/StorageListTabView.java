/*
 * Bar of five tabs, where each tab is a LinearLayout with a text view and an underline, and one
 * tab is highlighted at a time. A click reports the tab's index to the registered OnTitleListener
 * and then highlights that tab through setBg. Callers can also call setBg directly to match the
 * highlight to outside state. The indices are fixed: all 0, msg 1, gg 2, fitment 3, cancel 4.
 */
package com.bradedex.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.community.R;

public class StorageListTabView extends LinearLayout {
    /**
     * Used by setBg to look up colour resources.
     */
    private Context context;
    private LinearLayout ll_gg;
    private View line_gg;
    private TextView tv_gg;
    private LinearLayout ll_all;
    private View line_all;
    private TextView tv_all;
    private LinearLayout ll_msg;
    private View line_msg;
    private TextView tv_msg;
    private LinearLayout ll_fitment;
    private View line_fitment;
    private TextView tv_fitment;
    private LinearLayout ll_cancel;
    private View line_cancel;
    private TextView tv_cancel;
    /**
     * Null until setOnTitleListener is called. While it is null, tab clicks are ignored.
     */
    private OnTitleListener onTitleListener;


    public StorageListTabView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }


    public StorageListTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public StorageListTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * 初始化布局
     * @param context
     */

    private void initView(Context context) {
        // With attachToRoot set to true, the layout's children are added to this view, and the
        // returned rootView is this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.storage_list_tab,this,true);
        ll_gg= rootView.findViewById(R.id.ll_gg);
        line_gg= rootView.findViewById(R.id.line_gg);
        tv_gg= rootView.findViewById(R.id.tv_gg);

        ll_all= rootView.findViewById(R.id.ll_all);
        line_all= rootView.findViewById(R.id.line_all);
        tv_all= rootView.findViewById(R.id.tv_all);


        ll_msg= rootView.findViewById(R.id.ll_msg);
        line_msg= rootView.findViewById(R.id.line_msg);
        tv_msg= rootView.findViewById(R.id.tv_msg);

        ll_fitment= rootView.findViewById(R.id.ll_fitment);
        line_fitment= rootView.findViewById(R.id.line_fitment);
        tv_fitment= rootView.findViewById(R.id.tv_fitment);


        ll_cancel= rootView.findViewById(R.id.ll_cancel);
        line_cancel= rootView.findViewById(R.id.line_cancel);
        tv_cancel= rootView.findViewById(R.id.tv_cancel);

        // Tab 0 starts highlighted. No onChange is sent for this starting state.
        setBg(0);

        // Every tab follows the same pattern. Only the index passed to onChange and setBg differs.
        ll_all.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a click does nothing, and the highlight does not move either.
                if (onTitleListener!=null){
                    // The listener is called first and the highlight moves after it. If the
                    // listener calls setBg itself, this later call overrides it.
                    onTitleListener.onChange(0);
                    setBg(0);
                }
            }
        });


        ll_msg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleListener!=null){
                    onTitleListener.onChange(1);
                    setBg(1);
                }
            }
        });

        ll_gg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleListener!=null){
                    onTitleListener.onChange(2);
                    setBg(2);
                }
            }
        });

        ll_fitment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleListener!=null){
                    onTitleListener.onChange(3);
                    setBg(3);
                }
            }
        });

        ll_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleListener!=null){
                    onTitleListener.onChange(4);
                    setBg(4);
                }
            }
        });
    }


    /**
     * 设置背景
     * @param num
     */

    public void setBg(int num) {
        // Every tab is reset to the unselected look before one is marked. So num 0 to 4 highlights
        // exactly one tab, and any other value leaves all five unselected.
        line_gg.setVisibility(INVISIBLE);
        line_fitment.setVisibility(INVISIBLE);
        line_msg.setVisibility(INVISIBLE);
        line_cancel.setVisibility(INVISIBLE);
        line_all.setVisibility(INVISIBLE);

        // Unselected text uses color_999999. The switch then gives the chosen tab main_color.
        tv_fitment.setTextColor(context.getResources().getColor(R.color.color_999999));
        tv_msg.setTextColor(context.getResources().getColor(R.color.color_999999));
        tv_gg.setTextColor(context.getResources().getColor(R.color.color_999999));
        tv_cancel.setTextColor(context.getResources().getColor(R.color.color_999999));
        tv_all.setTextColor(context.getResources().getColor(R.color.color_999999));
        // For example, num 3 shows line_fitment and colours tv_fitment, matching the index the
        // fitment tab sends on click.
        switch (num){
            case 0:
                line_all.setVisibility(View.VISIBLE);
                tv_all.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case 1:
                line_msg.setVisibility(View.VISIBLE);
                tv_msg.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case 2:
                line_gg.setVisibility(View.VISIBLE);
                tv_gg.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case 3:
                line_fitment.setVisibility(View.VISIBLE);
                tv_fitment.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case 4:
                line_cancel.setVisibility(View.VISIBLE);
                tv_cancel.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns off tab clicks.
     */
    public void setOnTitleListener(OnTitleListener onTitleListener) {
        this.onTitleListener = onTitleListener;
    }

    /**
     * num is the tab index from 0 to 4, mapped as in initView.
     */
    public interface OnTitleListener {
        void onChange(int num);
    }
}
