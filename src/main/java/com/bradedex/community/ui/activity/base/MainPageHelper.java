/*
 * Returns a view's window coordinates as a two-element array, x then y.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;

public class MainPageHelper {
    public int[] getViewLocation(View view){
        int[] location = new int[2];
        view.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
        return location;
    }

}
