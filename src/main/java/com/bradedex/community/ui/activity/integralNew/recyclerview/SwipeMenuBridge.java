/*
 * Describes one menu-item click with values fixed at construction. It is handed to
 * OnItemMenuClickListener together with the row position. closeMenu delegates to the Controller it
 * was given.
 */
package com.bradedex.community.ui.activity.integralNew.recyclerview;

/**
 * 被点击的菜单项：所在方向（{@link SwipeRecyclerView#LEFT_DIRECTION} 或 {@link SwipeRecyclerView#RIGHT_DIRECTION}）、
 * 在菜单中的序号，并可关闭菜单
 */
public class SwipeMenuBridge {

    private final Controller mController;
    private final int mDirection;
    /**
     * The item's index within its menu, not the row position, which the listener receives
     * separately.
     */
    private final int mPosition;

    public SwipeMenuBridge(Controller controller, int direction, int position) {
        this.mController = controller;
        this.mDirection = direction;
        this.mPosition = position;
    }

    public int getDirection() {
        return mDirection;
    }

    public int getPosition() {
        return mPosition;
    }

    public void closeMenu() {
        mController.smoothCloseMenu();
    }
}
