/*
 * Callback told when an item enters or leaves a drag or swipe, with the action state as IDLE 0,
 * SWIPE 1 or DRAG 2, so the item's look can change while it is held.
 */
package com.bradedex.community.ui.activity.integralNew.recyclerview.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemStateChangedListener {

    /**
     * 状态是空闲的，这种状态会在完成任何用户操作(拖拽，滑动)后的状态。
     */
    int ACTION_STATE_IDLE = 0;

    /**
     * 滑动，手指正在使item移动的时候的状态。
     */
    int ACTION_STATE_SWIPE = 1;

    /**
     * 拖拽，手指正在使item拖动的时候的状态。
     */
    int ACTION_STATE_DRAG = 2;

    /**
     * 当Item状态改变的时候。主要用在显示手指拖动视图、选中视图等。
     *
     * @param viewHolder viewHolder。
     * @param actionState {@link #ACTION_STATE_IDLE}、{@link #ACTION_STATE_DRAG}、{@link #ACTION_STATE_SWIPE}。
     */
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
