/*
 * Holds one side's menu items in the order they are added. SwipeMenuCreator fills a left and a
 * right instance for each row.
 */
package com.bradedex.community.ui.activity.integralNew.recyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * 一侧的菜单：菜单项列表
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mSwipeMenuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mSwipeMenuItems.add(item);
    }

    public void removeMenuItem(SwipeMenuItem item) {
        // SwipeMenuItem does not override equals, so only the same instance is removed. Removing
        // an item that was never added does nothing.
        mSwipeMenuItems.remove(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // Returns the backing list itself, so the caller's changes alter this menu.
        return mSwipeMenuItems;
    }

    public boolean hasMenuItems() {
        return !mSwipeMenuItems.isEmpty();
    }
}
