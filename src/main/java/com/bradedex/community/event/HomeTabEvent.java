package com.bradedex.community.event;

/**
 * Asks the main screen to show the tab at position.
 */
public class HomeTabEvent {
    private int position;

    public HomeTabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
