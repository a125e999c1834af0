/*
 * Lets the caller choose, for each item, which directions it may be dragged or swiped in, as bit
 * flags returned from onDragFlags and onSwipeFlags.
 */
package com.bradedex.community.ui.activity.integralNew.recyclerview.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMovementListener {
    /**
     * Each direction is a separate bit, so they can be combined with |; for example, UP | DOWN is
     * 3, and a result of INVALID, 0, allows no movement.
     */
    int UP = 1 << 0;
    int DOWN = 1 << 1;
    int LEFT = 1 << 2;
    int RIGHT = 1 << 3;
    int INVALID = 0;

    /**
     * 拖拽Flags，已封装好UP、Down、LEFT、RIGHT。可以选择返回，UP、DOWN、
     * LEFT、RIGHT的组合。
     *<p>滑动方向。</p>
     *<p>如果为&0余数是0则不能滑动</p>
     * 
     * @param recyclerView
     *            RecyclerView。
     * @param viewHolder
     *            ViewHolder。
     * @return flags，是{@link #UP}、{@link #DOWN}、{@link #LEFT}、{@link #RIGHT}，
     *         或者是他们的合组。
     */
    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /**
     * 侧滑Flags，已封装好UP、Down、 LEFT、RIGHT。可以选择返回，UP、DOWN、 LEFT、RIGHT的组合。
     *<p>滑动方向。</p>
     *<p>如果为&0余数是0则不能滑动</p>
     *
     * @param recyclerView
     *            RecyclerView。
     * @param viewHolder
     *            ViewHolder。
     * @return flags，是{@link #UP}、{@link #DOWN}、
     * {@link #LEFT}、{@link #RIGHT}，或者是他们的合组。
     */
    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
