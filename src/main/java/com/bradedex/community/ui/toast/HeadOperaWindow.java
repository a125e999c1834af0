/*
 * Offers a choice between two actions in a full-screen popup and reports it to the listener as the
 * code "1" (camera row) or "2" (album row). The class is itself a PopupWindow, but everything it
 * shows lives in a second PopupWindow, mPopupWindow, built in initView from the inflated layout.
 * showPopWindow and dismitPopWindow act only on that inner window. Callers may relabel the two
 * rows and hide the cancel row before showing it.
 */
package com.bradedex.community.ui.toast;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.community.R;

public class HeadOperaWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private LinearLayout itemRootview;
    private PopupWindow mPopupWindow;
    private OnSelectOperateWindowListener listener;

    public void setOnSelectOperateWindowListener(OnSelectOperateWindowListener listener) {
        this.listener = listener;
    }

    private RelativeLayout shareRoot;
    private TextView cancel;
    private TextView camera;
    private TextView album;

    private LayoutInflater inflater;


    public HeadOperaWindow(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        initView();
    }


    private void initView() {
        View view = inflater.inflate(R.layout.window_head_operate, null);
        // Fills the whole screen, so the surrounding share_root area can catch taps and close the
        // window.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        shareRoot = view.findViewById(R.id.share_root);
        cancel = view.findViewById(R.id.tx_cancel);
        camera = view.findViewById(R.id.tx_camera);
        album = view.findViewById(R.id.tx_album);

        mPopupWindow.setInputMethodMode(INPUT_METHOD_NEEDED);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());


        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        shareRoot.setOnClickListener(this);
        cancel.setOnClickListener(this);
        camera.setOnClickListener(this);
        album.setOnClickListener(this);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * cancel row.
     */
    public void setCancelVisiable(int visiable)
    {
        cancel.setVisibility(visiable);

    }

    public void setCamera(String cameraText)
    {
        camera.setText(cameraText);
    }

    public void setAlbum(String albumText)
    {
        album.setText(albumText);
    }


    public void dismitPopWindow() {
        // The isShowing check lets every click path call this, even when the window is already
        // closed.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void showPopWindow(View anchor) {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_cancel:
                dismitPopWindow();
                break;
            case R.id.tx_camera:
                // The listener is notified before the window closes.
                listener.operate("1");
                dismitPopWindow();
                break;
            case R.id.tx_album:
                listener.operate("2");
                dismitPopWindow();
                break;
            // Taps on the surrounding root area close the window the same way cancel does, without
            // telling the listener.
            case R.id.share_root:
                dismitPopWindow();
                break;
            default:
                break;

        }
    }

    public interface OnSelectOperateWindowListener {
        void operate(String type);
    }
}
