/*
 * Compound view inflated from lay_out_open_door with four images: a state image and three images
 * that startAnima animates and stopAnima clears. When the view is built from XML with the
 * two-argument constructor, the state image's background can come from the openDoorView styleable.
 */
package com.bradedex.community.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradedex.community.R;

public class OpenDoorView extends LinearLayout {

    /**
     * Held so startAnima can load animation resources.
     */
    private Context context;

    private ImageView open_door_xx;
    private ImageView origin_circle;
    private ImageView red_circle;
    private ImageView iv_state;

    public OpenDoorView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public OpenDoorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);

        TypedArray openDoor_view = context.obtainStyledAttributes(attrs, R.styleable.openDoorView);
        // Index 0 is the styleable's first attribute, and the drawable is applied only when the
        // XML sets it.
        Drawable iv_state = openDoor_view.getDrawable(0);
        if (iv_state != null) {
            this.iv_state.setBackground(iv_state);
        }
        // recycle returns the TypedArray once its value has been read.
        openDoor_view.recycle();
    }

    public OpenDoorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.lay_out_open_door, this, true);
        open_door_xx = view.findViewById(R.id.open_door_xx);
        origin_circle = view.findViewById(R.id.origin_circle);
        red_circle = view.findViewById(R.id.red_circle);

        iv_state = view.findViewById(R.id.iv_state);


    }

    public void startAnima() {
        // open_door_xx runs R.anim.circle.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.circle);
        open_door_xx.startAnimation(anim);

        Animation anim2 = AnimationUtils.loadAnimation(context, R.anim.circle_show_big);
        // Both circles share one loaded circle_show_big instance, so they start together and run
        // in step.
        origin_circle.startAnimation(anim2);
        red_circle.startAnimation(anim2);
    }


    public void stopAnima() {
        // clearAnimation stops each view's running animation and has no effect on views that are
        // not animating.
        open_door_xx.clearAnimation();
        origin_circle.clearAnimation();
        red_circle.clearAnimation();
    }
}
