/*
 * Shows a full-screen popup offering four relations to the owner, keeps the chosen label and
 * numeric code, and reports them through OnRelationshipWindowListener. The constructor inflates
 * the layout and wires every option to onClick. It also preselects friend, code 3, without
 * notifying anyone. A tap on an option first goes through changeRecord, which stores the pair and
 * recolors the options; then the listener is called and the popup is closed. Callers set the
 * listener before showing the popup with showPopWindow, and may hide the owner option with
 * setOwnerVisibility.
 */
package com.bradedex.community.ui.toast;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradedex.community.R;

/**
 * 与业主关系窗口
 */

public class RelationshipWindowNew extends PopupWindow implements  View.OnClickListener {
    private Context mContext;
    private TextView cancel,family,friend,Leasinghouseholds,owner;
    private PopupWindow mPopupWindow;
    private OnRelationshipWindowListener listener;
    private LayoutInflater inflater;
    /**
     * Label and code of the current choice; initView sets them to the friend pair, so after
     * construction they always hold one of the four pairs.
     */
    private String relation="";
    private String relationCode = "";
    /**
     * Required before any option is tapped, because each option branch of onClick calls this
     * listener directly.
     */
    public void setOnRelationshipWindowListener(OnRelationshipWindowListener listener2){
        listener=listener2;
    }

    public RelationshipWindowNew(Context context) {//构造方法
        this.mContext=context;
        inflater=LayoutInflater.from(mContext);
        initView();
    }
    private void initView() {
        View view=inflater.inflate(R.layout.window_relationship_new, null);
        // The inner window fills the screen. showPopWindow and dismitPopWindow act only on it, not
        // on the background set on this instance below.
        mPopupWindow=new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        cancel= view.findViewById(R.id.tx_cancel);
        family= view.findViewById(R.id.tx_family);
        friend= view.findViewById(R.id.tx_friend);
        Leasinghouseholds= view.findViewById(R.id.tx_Tenants);
        owner= view.findViewById(R.id.tx_owner);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // With a background set, plus the outside-touchable and focusable flags below, a touch
        // outside the content or the back key can close the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        this.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        cancel.setOnClickListener(this);
        family.setOnClickListener(this);
        friend.setOnClickListener(this);
        Leasinghouseholds.setOnClickListener(this);
        owner.setOnClickListener(this);
        // Only the friend text is colored here; the other options keep their layout styling until
        // changeRecord first resets them.
        changeSelectedUi(friend);//默认朋友
        relation = "朋友";
        relationCode = "3";
    }

    /**
     * type is passed straight to setVisibility, so it takes View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    public void setOwnerVisibility(int type) {
        this.owner.setVisibility(type);
    }

    public void dismitPopWindow() {//退出
        if (mPopupWindow.isShowing()){
            mPopupWindow.dismiss();         //隐藏窗体
        }

    }

    /**
     * Centers the inner popup in the window that holds view; view is used only to find that
     * window.
     */
    public void showPopWindow(View view) {  //显示 中央位置
        if (mPopupWindow!=null){
            mPopupWindow.showAtLocation(view, Gravity.CENTER,0,0);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 所有点击事件的集合

                 case R.id.share_root:
                	  dismitPopWindow();
                    break;

		 case R.id.tx_cancel:  //取消
			  dismitPopWindow();
			 break;
		 // Family example: changeRecord stores ("家人", "2"), highlights family and resets the other
		 // three options, and the listener then receives that same pair.
		 case R.id.tx_family:  //家人
			 changeRecord("家人", "2");
             listener.relationship(relation, relationCode);
			 dismitPopWindow();
			 break;
		 case R.id.tx_friend:  //朋友
             changeRecord("朋友", "3");
             listener.relationship(relation, relationCode);
			 dismitPopWindow();
			 break;
		 case R.id.tx_Tenants: //租赁户
             changeRecord("租赁户", "4");
             listener.relationship(relation, relationCode);
			 dismitPopWindow();
			 break;
		 case R.id.tx_owner: //业主
             changeRecord("业主", "1");
             listener.relationship(relation, relationCode);
			 dismitPopWindow();
			 break;

            default:
        }
    }

    /**
     * Stores the pair first, then switches on the code to color the matching option and reset the
     * other three; a code other than 1 to 4 would store the pair but change no colors.
     */
    private void changeRecord(String fRelation, String fRelationCode) {
        relation = fRelation;
        relationCode = fRelationCode;
        switch (relationCode) {
            case "1":

                changeSelectedUi(owner);
                changeUnSelectedUi(Leasinghouseholds);
                changeUnSelectedUi(friend);
                changeUnSelectedUi(family);
                break;
            case "2":

                changeSelectedUi(family);
                changeUnSelectedUi(Leasinghouseholds);
                changeUnSelectedUi(friend);
                changeUnSelectedUi(owner);
                break;
            case "3":

                changeSelectedUi(friend);
                changeUnSelectedUi(Leasinghouseholds);
                changeUnSelectedUi(owner);
                changeUnSelectedUi(family);
                break;
            case "4":

                changeSelectedUi(Leasinghouseholds);
                changeUnSelectedUi(owner);
                changeUnSelectedUi(friend);
                changeUnSelectedUi(family);
                break;
        }
    }

    /**
     * Resets both background and text color, while changeSelectedUi sets only the text color, so a
     * selected option keeps whatever background it had.
     */
    private void changeUnSelectedUi(TextView unSelectedView) {
        unSelectedView.setBackgroundResource(R.color.white);
        unSelectedView.setTextColor(mContext.getResources().getColor(R.color.color_black333));
    }

    private void changeSelectedUi(TextView selectedView) {
        selectedView.setTextColor(mContext.getResources().getColor(R.color.activity_authoried_color1));
    }

    public interface OnRelationshipWindowListener {
        void relationship(String relation, String relationCode);
    }
}
