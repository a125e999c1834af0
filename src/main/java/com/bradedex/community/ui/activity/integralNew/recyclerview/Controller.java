/*
 * Lets a clicked menu item close its own menu. SwipeMenuBridge.closeMenu delegates here.
 */
package com.bradedex.community.ui.activity.integralNew.recyclerview;

/**
 * 打开着的侧滑菜单的控制器
 */
public interface Controller {

    void smoothCloseMenu();
}
