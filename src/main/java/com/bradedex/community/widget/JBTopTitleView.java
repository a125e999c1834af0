/*
 * Title bar that inflates layout_jb_title into itself and sends taps on its two images to one
 * OnTitleBackListener: the back image calls onBack and the right image calls onChangeSate. The
 * host sets the listener, can push the title down with setTitleMarginTop, and switches the right
 * image between its open and close artwork with setOpenBack.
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

/**
 * 添加标题顶部自定义控件
 */
public class JBTopTitleView extends LinearLayout {
    /**
     * Kept from the constructor so setOpenBack can load drawables later.
     */
    private Context context;

    private ImageView iv_right;

    private ImageView iv_back;

    private RelativeLayout rl_container;

    private OnTitleBackListener onTitleBackListener;


    public JBTopTitleView(Context context) {
        super(context);
        this.context = context;

        initView(context);
    }

    public JBTopTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView(context);
    }

    public JBTopTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true this view becomes the parent, so the returned view is this view
        // itself and the lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_jb_title, this, true);

        iv_right = view.findViewById(R.id.iv_right);
        iv_back = view.findViewById(R.id.iv_back);
        rl_container = view.findViewById(R.id.rl_container);


        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after construction; while
                // none is set, taps do nothing.
                if (onTitleBackListener != null) {
                    onTitleBackListener.onBack();
                }
            }
        });

        iv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleBackListener != null) {
                    onTitleBackListener.onChangeSate();
                }
            }
        });


    }


    public void setOnTitleBackListener(OnTitleBackListener onTitleBackListener) {
        this.onTitleBackListener = onTitleBackListener;
    }

    public void setTitleMarginTop(int topMargin) {
        // LayoutParams here resolves to LinearLayout.LayoutParams, so this cast holds only while
        // rl_container's parent is a LinearLayout. The left, right and bottom margins are reset to
        // 0.
        LayoutParams layoutParams = (LayoutParams) rl_container.getLayoutParams();
        layoutParams.setMargins(0,topMargin,0,0);
        rl_container.setLayoutParams(layoutParams);
    }

    public void setOpenBack(int body_tempreture) {
        // Only 1 selects the open image; every other value, including 0 and negatives, selects the
        // close image.
        if (body_tempreture == 1){
            iv_right.setBackground(context.getResources().getDrawable(R.mipmap.jb_top_open));
        }else {
            iv_right.setBackground(context.getResources().getDrawable(R.mipmap.jb_top_close));
        }
    }

    public interface OnTitleBackListener {

        void onBack();

        void onChangeSate();
    }
}
