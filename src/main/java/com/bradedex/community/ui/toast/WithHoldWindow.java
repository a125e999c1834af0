/*
 * Shows a full-screen confirmation popup with cancel and confirm buttons, centred over a given
 * view. The constructor inflates the layout into an inner PopupWindow and wires the root area and
 * both buttons to this object's onClick. showPopWindow and dismitPopWindow act only on that inner
 * popup. Confirming calls the registered OnSureListener's sureDelete before closing; tapping the
 * root area or cancel only closes it.
 */
package com.bradedex.community.ui.toast;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.community.R;

/**
 * 删除确认弹框
 */
public class WithHoldWindow extends PopupWindow implements View.OnClickListener {
    private RelativeLayout rlRoot;
    private LayoutInflater inflater;
    /**
     * Set through setListener. The confirm branch of onClick calls it without a null check, so it
     * must be set before the popup is shown.
     */
    private OnSureListener listener;
    private PopupWindow mPopupWindow;
    private TextView cancel,sure;
    private String relation = "";
    private String relationCode = "";

    private Context mContext;
    public WithHoldWindow(Context context) {
        this.mContext=context;
        this.inflater= LayoutInflater.from(mContext);
        initView();
    }

    /**
     *设置监听
     * @param listener
     */
    public void setListener(OnSureListener listener){
        this.listener=listener;
    }
    /**
     * 初始化
     */
    private void initView() {

        // Inflated with a null parent, so the MATCH_PARENT size given to the popup below decides
        // its extent, not the layout root's own params.
        View view = inflater.inflate(R.layout.window_with_hold, null);
        // The popup shown and dismissed is this inner full-screen PopupWindow, not this object
        // itself. Only the background setting below applies to the outer one.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlRoot = view.findViewById(R.id.rl_root);//根布局
        cancel = view.findViewById(R.id.tx_cancel);//取消按钮
        sure = view.findViewById(R.id.tx_sure);//确定按钮
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // A non-null background together with outside-touchable and focusable lets a touch outside
        // or the back key dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        rlRoot.setOnClickListener(this);

    }

    /**
     * 弹框消失
     */
    public void dismitPopWindow() {
        // Guarded, so calling it while the popup is already hidden does nothing.
        if(mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }
    }

    /**
     * 设置居中
     */
    public void showPopWindow(View view) {
        if(mPopupWindow!=null)
            mPopupWindow.showAtLocation(view, Gravity.CENTER,0, 0);
    }
    @Override
    public void onClick(View v) {
        int vid=v.getId();
        switch (vid){
            case R.id.rl_root://隐藏
                dismitPopWindow();
                break;
            case R.id.tx_sure:
                // The listener runs before the popup is dismissed.
                listener.sureDelete();
                dismitPopWindow();
                break;
            case R.id.tx_cancel:
                dismitPopWindow();
                break;
        }
    }

    /**
     * 删除
     */
    public interface OnSureListener {
        void sureDelete();
    }
}
