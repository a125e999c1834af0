/*
 * Title bar inflated into this LinearLayout, with a title text and a back icon. Tapping the icon
 * calls the registered back listener if one is set. setTitleMarginTop pushes the bar down by a top
 * margin.
 */
package com.bradedex.community.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.community.R;

public class FullTitleView extends LinearLayout {
    private TextView tv_title;
    private ImageView iv_back;
    private Context context;
    private RelativeLayout rl_container;

    public FullTitleView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public FullTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
        // Only this two-argument constructor reads the title attribute; the others leave the title
        // as the layout defines it.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fullTitleView);
        // The title is read at index 0 of the styleable, and an absent attribute gives null.
        String titleText = a.getString(0);
        a.recycle();
        tv_title.setText(titleText);
    }

    public FullTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_full_screen_title, this, true);
        tv_title = v.findViewById(R.id.tv_title);
        iv_back = v.findViewById(R.id.iv_back);
        rl_container = v.findViewById(R.id.rl_container);
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on the back icon does nothing.
                if(onTitleBackListener!=null){
                    onTitleBackListener.onBack();
                }
            }
        });
    }

    private OnTitleBackListener onTitleBackListener;

    public interface OnTitleBackListener {
        void onBack();
    }

    public void setOnTitleBackListener(OnTitleBackListener onTitleBackListener) {
        this.onTitleBackListener = onTitleBackListener;
    }

    public void setTitleMarginTop(int marginTop) {
        // The cast needs rl_container's parent to be a LinearLayout; setMargins sets the left,
        // right and bottom margins to zero, replacing any from the layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_container.getLayoutParams();
        layoutParams.setMargins(0,marginTop,0,0);
        rl_container.setLayoutParams(layoutParams);
    }
}
