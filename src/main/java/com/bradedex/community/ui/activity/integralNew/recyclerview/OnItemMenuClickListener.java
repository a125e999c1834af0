package com.bradedex.community.ui.activity.integralNew.recyclerview;

/**
 * 侧滑菜单项点击
 */
public interface OnItemMenuClickListener {

    /**
     * @param menuBridge 菜单项（方向、序号，可关闭菜单）
     * @param position   列表项位置
     */
    void onItemClick(SwipeMenuBridge menuBridge, int position);
}
