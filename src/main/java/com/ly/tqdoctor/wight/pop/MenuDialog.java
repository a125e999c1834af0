/*
 * Bottom menu built from a title and a list of strings, shown in a CustomPopWindow over a dimmed
 * background. The constructor stores its arguments and calls init, which inflates the layout and
 * adds one clickable row per item; show creates the popup on first use and reuses it afterwards. A
 * row click reports that row's index to the registered MenuDialogItemListener and then closes the
 * popup, while the cancel view only closes it.
 */
package com.ly.tqdoctor.wight.pop;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.tqdoctor.R;
import com.ly.tqdoctor.util.DensityUtil;

public class MenuDialog {

    /**
     * Created by the first show call and null until then, so dismiss and the click handlers have
     * no popup to close before that.
     */
    CustomPopWindow popWindow=null;

    Context context;
    String[] mItems;

    View   popContentView;
    TextView txt_title;
    LinearLayout line_menu;

    String titleStr;

    /**
     * Read at click time, so a listener set after construction still receives clicks.
     */
    MenuDialogItemListener itemListener;
    public MenuDialog(Context context,String titleStr, String... mItems) {
        this.context=context;
        this.titleStr=titleStr;
        this.mItems = mItems;
        init();
    }

    public MenuDialogItemListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(MenuDialogItemListener itemListener) {
        this.itemListener = itemListener;
    }


    public String[] getmItems() {
        return mItems;
    }

    /**
     * Builds the whole view from the constructor arguments; a null or empty item array leaves only
     * the title and the cancel view.
     */
    public void init(){
        popContentView = LayoutInflater.from(context).inflate(R.layout.pop_common_menu_dialog, null);
        txt_title=popContentView.findViewById(R.id.txt_title);
        txt_title.setText(titleStr);
        line_menu=popContentView.findViewById(R.id.line_menu);
        if(mItems!=null&&mItems.length>0) {
            for(int i=0;i<mItems.length;i++) {
                TextView textView=new TextView(context);
                // Each row is full width and 48dp tall; the 0.5dp top margin leaves a thin gap
                // above every row.
                LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,dp2px(context,48));
                lp.setMargins(0, DensityUtil.dp2px(context,0.5f),0,0);

                textView.setLayoutParams(lp);
                textView.setGravity(Gravity.CENTER);
                textView.setBackground(context.getResources().getDrawable(R.color.hhui_config_color_white));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                // The tag holds the array position, so mItems[0] reports 0 and mItems[2] reports
                // 2.
                textView.setTag(R.id.tq_menu_dialog_tag,i);
                textView.setText(mItems[i]);
                textView.setOnClickListener(v -> {
                // Without a listener a row click does nothing, not even closing the popup.
                if(itemListener!=null){
                    itemListener.onClick((int)v.getTag(R.id.tq_menu_dialog_tag));
                    if(popWindow!=null){
                        popWindow.dissmiss();
                    }
                }
                });
                line_menu.addView(textView);
            }
        }
        popContentView.findViewById(R.id.txt_cancle).setOnClickListener(view -> {
            if(popWindow!=null){
                popWindow.dissmiss();
            }
        });
    }

    public void show(View rootView){
        // The first call anchors the popup to the bottom of rootView with a 0.5 dim; later calls
        // re-apply the dim and show the same window again.
        if(popWindow==null) {
            popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(popContentView)//显示的布局，还可以通过设置一个View
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.5f)
                    .create()
                    .showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }else{
            popWindow.setBackgroundDark();
            popWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss(){
        if(popWindow!=null){
            popWindow.dissmiss();
        }
    }

    /**
     * Scales dp by the display density and truncates toward zero: at density 2.75, 48dp gives
     * 132px, and at 1.5, 0.3dp gives 0.45, which becomes 0.
     */
    public int dp2px(Context context, float dpValue){

        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics()));

    }
}
