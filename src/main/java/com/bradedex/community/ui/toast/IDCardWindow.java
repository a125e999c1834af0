/*
 * Offers a centered, full-screen popup for choosing an identity document type: resident ID card,
 * Hong Kong/Macao/Taiwan travel permit or passport. The class wraps an inner PopupWindow inflated
 * from window_id_card, and showPopWindow and dismissPopWindow act on that inner window. The chosen
 * type is kept in idCardType and drawn by changeType, which colors the matching option and resets
 * the others. Tapping an option records it, notifies the listener and closes the popup. Cancel or
 * any other view only closes it.
 */
package com.bradedex.community.ui.toast;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradedex.community.R;

public class IDCardWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;                             //上下文
    private LayoutInflater inflater;                       //布局转化器
    private PopupWindow mPopupWindow;
    private TextView cancel;                               //按钮 取消*
    private TextView tvIDCard;                             //按钮 居民身份证*
    private TextView tvGAT;                                //按钮 港澳台同胞通行证*
    private TextView tvHZ;                                 //按钮 护照*
    private IDCardType idCardType;
    private OnIDCardTypeChangeListener mOnIDCardTypeChangeListener;

    public void setOnIDCardTypeChangeListener(OnIDCardTypeChangeListener onRelationshipWindowListener) {
        mOnIDCardTypeChangeListener = onRelationshipWindowListener;
    }

    /**
     * Each constant pairs a display name with a numeric id, and changeType selects the option view
     * by that id. Only ids 1 to 3 have an option view here, so JGZ has no row in this popup.
     */
    public enum IDCardType {
        ID_CARD("居民身份证", 1),
        GAT("港澳台同胞通行证", 2),
        HZ("护照", 3),
        JGZ("军官证", 4);
        private String name;
        private int id;

        IDCardType(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The whole view tree is built here, so every field is ready as soon as the constructor
     * returns and setters can be called before showing.
     */
    public IDCardWindow(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    /******************************************************************************************************/
    /*******************************视图*更新*************************************************************/
    /******************************************************************************************************/
    private void initView() {
        // The layout is inflated without a parent, so its root layout params are ignored; the size
        // comes from the MATCH_PARENT values given to the inner PopupWindow.
        View view = inflater.inflate(R.layout.window_id_card, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancel = view.findViewById(R.id.tx_cancel);
        tvIDCard = view.findViewById(R.id.tv_id_card);
        tvGAT = view.findViewById(R.id.tv_gat);
        tvHZ = view.findViewById(R.id.tv_hz);
        //弹出窗体与输入法的交互方式
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //进行透明背景的设置
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置外部可点击
        mPopupWindow.setOutsideTouchable(true);
        //设置焦点可获取
        mPopupWindow.setFocusable(true);
        //设置背景透明
        setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        /***************************************************************************************************/
        cancel.setOnClickListener(this);
        tvIDCard.setOnClickListener(this);
        tvGAT.setOnClickListener(this);
        tvHZ.setOnClickListener(this);
        /* 更新 */
        changeType(idCardType);
    }

    /******************************************************************************************************/
    /*******************************对外接口*************************************************************/
    /******************************************************************************************************/
    /**
     * 隐藏pop弹出框
     */
    public void dismissPopWindow() {
        // Dismisses only while the popup is showing, so calling this again after it has closed
        // does nothing.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 显示弹出框
     */
    public void showPopWindow(View view) {
        // Centered on the window that holds the given view, with zero offset; the view serves only
        // to locate that window.
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /******************************************************************************************************/
    /*******************************切换当前类型*************************************************************/
    /******************************************************************************************************/
    public void setIdCardType(IDCardType idCardType) {
        // Used both to preselect a type before showing and from onClick, and it repaints the
        // options at once because the views already exist.
        this.idCardType = idCardType;
        changeType(idCardType);
    }

    @Override
    public void onClick(View v) {
        IDCardType idCardType = null;
        switch (v.getId()) {
            case R.id.tv_id_card:
                idCardType = IDCardType.ID_CARD;
                break;
            case R.id.tv_gat:
                idCardType = IDCardType.GAT;
                break;
            case R.id.tv_hz:
                idCardType = IDCardType.HZ;
                break;
        }

        // Example: tapping the passport row with a listener set stores HZ, colors passport as
        // selected, reports HZ and closes. Without a listener the stored type and colors stay as
        // they were, but the popup still closes.
        if (idCardType != null && mOnIDCardTypeChangeListener != null) {
            setIdCardType(idCardType);
            mOnIDCardTypeChangeListener.onIDCardTypeChange(idCardType);
        }
        dismissPopWindow();
    }

    /******************************************************************************************************/
    /*******************************切换视图*************************************************************/
    /******************************************************************************************************/
    private void changeType(IDCardType mIdCardType) {
        // A null type clears all three options, and an id outside 1 to 3 leaves their current look
        // untouched.
        if (mIdCardType == null) {
            changeUnSelectedUi(tvIDCard);
            changeUnSelectedUi(tvGAT);
            changeUnSelectedUi(tvHZ);
            return;
        }
        switch (mIdCardType.getId()) {
            case 1:
                changeSelectedUi(tvIDCard);
                changeUnSelectedUi(tvGAT);
                changeUnSelectedUi(tvHZ);
                break;
            case 2:
                changeSelectedUi(tvGAT);
                changeUnSelectedUi(tvIDCard);
                changeUnSelectedUi(tvHZ);
                break;
            case 3:
                changeSelectedUi(tvHZ);
                changeUnSelectedUi(tvIDCard);
                changeUnSelectedUi(tvGAT);
                break;
        }
    }

    /**
     * 切换未选中
     *
     * @param textView
     */
    private void changeUnSelectedUi(TextView textView) {
        if (textView != null) {
            textView.setBackgroundResource(R.color.white);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_black333));
        }
    }

    /**
     * 切换选中
     *
     * @param textView
     */
    private void changeSelectedUi(TextView textView) {
        if (textView != null) {
            // Only the text color changes, so the background stays as changeUnSelectedUi last set
            // it.
            textView.setTextColor(mContext.getResources().getColor(R.color.activity_authoried_color1));
        }
    }

    /*****************************************************************************************************************
     * 证件类型选中回调接口
     */
    public interface OnIDCardTypeChangeListener {
        /**
         * Called after the stored type and the option colors have been updated.
         */
        void onIDCardTypeChange(IDCardType type);
    }
}
