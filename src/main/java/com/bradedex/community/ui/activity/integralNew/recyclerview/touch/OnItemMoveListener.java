/*
 * Callback for drag-and-drop and swipe-away on RecyclerView items: onItemMove reports whether data
 * was actually swapped, and onItemDismiss handles an item removed during the gesture.
 */
package com.bradedex.community.ui.activity.integralNew.recyclerview.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMoveListener {

    /**
     * 交换了位置
     *
     * @param source 被拖拽的item
     * @param target 可能是正在拖拽的item，也可以是目标item
     * @return true、互相交换了数据；false、压根就没数据交换
     */
    boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    /**
     * 在拖拽的时候被删除了
     *
     * @param source 删除的item
     */
    void onItemDismiss(RecyclerView.ViewHolder source);
}
