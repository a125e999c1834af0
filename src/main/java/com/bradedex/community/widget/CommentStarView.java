/*
 * Row of five rating icons, inflated from a layout into this LinearLayout. Every constructor
 * inflates the same layout and keeps references to the icons. setSize gives all five icons one
 * fixed size. setStars paints a leading run of red icons followed by gray ones by swapping each
 * icon's background.
 */
package com.bradedex.community.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradedex.community.R;

public class CommentStarView extends LinearLayout {
    /**
     * Kept from the constructor and used by setStars to resolve the icon drawables.
     */
    private   Context context;

    /**
     * Each constructor stores the context before calling initView, so setStars has it once
     * construction ends.
     */
    public CommentStarView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CommentStarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public CommentStarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * iv1 turns red first and iv5 last as the rating rises.
     */
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private ImageView iv5;

    private void initView(Context context) {

        // Attaching to this makes the layout's contents children of this row; the five ids must
        // exist in that layout, or the fields stay null and later calls throw.
        View v = LayoutInflater.from(context).inflate(R.layout.lay_out_comment_satr,this,true);

        iv1 = v.findViewById(R.id.iv_1);
        iv2 = v.findViewById(R.id.iv_2);
        iv3 = v.findViewById(R.id.iv_3);
        iv4 = v.findViewById(R.id.iv_4);
        iv5 = v.findViewById(R.id.iv_5);

    }

    /**
     * Takes height before width, either in pixels or as layout constants, and applies them to all
     * five icons.
     */
    public void setSize(int height, int width) {
        setSize(iv1, height, width);
        setSize(iv2, height, width);
        setSize(iv3, height, width);
        setSize(iv4, height, width);
        setSize(iv5, height, width);
    }

    private void setSize(View view, int height, int width) {
        // The cast needs each icon's parent to be a LinearLayout, otherwise it throws
        // ClassCastException; setLayoutParams is called again so the new size triggers a layout
        // pass.
        LinearLayout.LayoutParams layoutParams1 = (LayoutParams) view.getLayoutParams();
        layoutParams1.height = height;
        layoutParams1.width = width;
        view.setLayoutParams(layoutParams1);
    }

    /**
     * i is the number of red icons. Only 0 to 4 map exactly; any other value, including
     * negatives and numbers above 5, falls through to default.
     */
    public void setStars(int i) {
        // Each call rewrites all five backgrounds, so no earlier rating lingers; for example 3
        // makes icons one to three red and four and five gray, while 5, 9 or -1 all reach default
        // and make all five red.
        switch (i) {
            case 0:
                iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                break;
            case 1:
                iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));

                break;
            case 2:
                iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                break;
            case 3:
                iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                break;
            case 4:
                iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                break;
            // This is also the path for a full rating of 5, since no case handles it explicitly.
            default:
                iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                break;
        }
    }
}
