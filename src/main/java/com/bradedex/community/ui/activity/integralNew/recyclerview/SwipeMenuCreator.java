/*
 * Implementations add SwipeMenuItems to either menu for the row at position. A side left without
 * items reports hasMenuItems as false.
 */
package com.bradedex.community.ui.activity.integralNew.recyclerview;

/**
 * 为列表项创建左右两侧的菜单
 */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
