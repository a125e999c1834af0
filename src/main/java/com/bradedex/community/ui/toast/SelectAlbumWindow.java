/*
 * Builds a full-screen PopupWindow from window_select_album once in the constructor and turns taps
 * on its three texts into codes for OnSelectAlbumWindowListener.relationship. Setters change the
 * two labels and the background, and showPopWindow places the window at the bottom of a parent
 * view. The listener can be set at any time before a tap; with none set, a tap still closes the
 * window on cancel.
 */
package com.bradedex.community.ui.toast;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradedex.community.R;

/**
 * Bottom pop-up: camera ("1"), album ("2") or cancel ("0"), passed to the listener.
 */
public class SelectAlbumWindow implements View.OnClickListener {

    public interface OnSelectAlbumWindowListener {
        void relationship(String dismiss);
    }

    private final PopupWindow mPopupWindow;
    private final View root;
    private final TextView txCamera;
    private final TextView txAlbum;
    private OnSelectAlbumWindowListener listener;

    public SelectAlbumWindow(Context context) {
        root = LayoutInflater.from(context).inflate(R.layout.window_select_album, null);
        // Both sizes are MATCH_PARENT, so the inflated root covers the screen and its own layout
        // decides where the buttons sit.
        mPopupWindow = new PopupWindow(root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOutsideTouchable(true);
        // Being focusable and outside-touchable lets the window take key events and be closed by a
        // touch outside it.
        mPopupWindow.setFocusable(true);
        txCamera = root.findViewById(R.id.tx_camera);
        txAlbum = root.findViewById(R.id.tx_album);
        txCamera.setOnClickListener(this);
        txAlbum.setOnClickListener(this);
        root.findViewById(R.id.tx_cancel).setOnClickListener(this);
    }

    public void setOnSelectAlbumWindowListener(OnSelectAlbumWindowListener listener) {
        this.listener = listener;
    }

    /**
     * The color is applied to the root view and to the window's own background drawable.
     */
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(color));
    }

    public void setCameraName(String name) {
        txCamera.setText(name);
    }

    public void setAlbumName(String name) {
        txAlbum.setText(name);
    }

    public void showPopWindow(View parent) {
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing when the window is not showing.
     */
    public void dismitPopWindow() {
        if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Any view other than camera or album maps to "0"; besides those two, only the cancel text
        // is wired to this listener.
        String which = v.getId() == R.id.tx_camera ? "1" : v.getId() == R.id.tx_album ? "2" : "0";
        if (listener != null) listener.relationship(which);
        // The listener is told first. Camera ("1") and album ("2") leave the window showing; only
        // "0" closes it here.
        if ("0".equals(which)) dismitPopWindow();
    }
}
