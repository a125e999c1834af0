/*
 * Builds the row of swipe-menu buttons for one RecyclerView item and reports taps on them.
 * createMenu rebuilds the children from a SwipeMenu on every call, stores the ViewHolder and
 * listener, and tags each button with a SwipeMenuBridge carrying the controller, direction and
 * item index. onClick reads that tag back and adds the holder's current adapter position, so one
 * listener serves every button.
 */
package com.bradedex.community.ui.activity.integralNew.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 侧滑菜单的视图，每个菜单项对应一个可点击的子布局。
 */
public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    private RecyclerView.ViewHolder mViewHolder;
    private OnItemMenuClickListener mItemClickListener;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 创建Menu
     *
     * @param viewHolder        ViewHolder
     * @param swipeMenu         菜单
     * @param controller        菜单控制器
     * @param menuDirection     菜单方向
     * @param itemClickListener 菜单项点击监听
     */
    public void createMenu(RecyclerView.ViewHolder viewHolder, SwipeMenu swipeMenu, Controller controller
                            , int menuDirection,OnItemMenuClickListener itemClickListener) {
        // Clearing first lets a recycled view holder take a different menu without old buttons
        // piling up.
        removeAllViews();

        mViewHolder = viewHolder;
        mItemClickListener = itemClickListener;

        List<SwipeMenuItem> menuItems = swipeMenu.getMenuItems();
        for (int i = 0; i < menuItems.size(); i++) {
            SwipeMenuItem menuItem = menuItems.get(i);

            LinearLayout.LayoutParams params = new LayoutParams(menuItem.getWidth(), menuItem.getHeight());
            params.weight = menuItem.getWeight();//用于调整单独View权重

            LinearLayout parent = new LinearLayout(getContext());
            // The id and the bridge's index are both the item's position in the menu list; for
            // example, the third item gets id 2.
            parent.setId(i);
            parent.setGravity(Gravity.CENTER);
            parent.setOrientation(LinearLayout.VERTICAL);
            parent.setLayoutParams(params);

            ViewCompat.setBackground(parent, menuItem.getBackground());
            parent.setOnClickListener(this);
            addView(parent);
            parent.setTag(new SwipeMenuBridge(controller, menuDirection, i));

            // The image is added before the text, so in this vertical layout the icon sits above
            // the title; an item with neither is an empty clickable box.
            if (menuItem.getImage() != null) {
                parent.addView(createIcon(menuItem));
            }
            if (!TextUtils.isEmpty(menuItem.getText())) {
                parent.addView(createTitle(menuItem));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The position is read at click time rather than stored, so it follows inserts and
            // removals; it can be RecyclerView.NO_POSITION if the item is no longer bound.
            mItemClickListener.onItemClick((SwipeMenuBridge) v.getTag(), mViewHolder.getAdapterPosition());
        }
    }

    private ImageView createIcon(SwipeMenuItem item) {
        ImageView iv = new ImageView(getContext());
        iv.setImageDrawable(item.getImage());
        return iv;
    }

    private TextView createTitle(SwipeMenuItem item) {
        TextView tv = new TextView(getContext());
        tv.setText(item.getText());
        tv.setGravity(Gravity.CENTER);
        int textSize = item.getTextSize();
        // A size of zero or less keeps the TextView's default size; a positive one is taken as sp.
        if (textSize > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        ColorStateList titleColor = item.getTitleColor();
        if (titleColor != null) {
            tv.setTextColor(titleColor);
        }
        int textAppearance = item.getTextAppearance();
        // The text appearance is applied after the title color, so a color defined in that
        // appearance replaces it; the typeface set next overrides the appearance's typeface.
        if (textAppearance != 0) {
            TextViewCompat.setTextAppearance(tv, textAppearance);
        }
        Typeface typeface = item.getTextTypeface();
        if (typeface != null) {
            tv.setTypeface(typeface);
        }
        return tv;
    }
}
