/* Smart-home model: a plain bean of what a screen shows or passes on. */
package com.pririren.component.main.model;


public class RoomCreate  {
    private String room;
    private boolean isSelect;
    public String getRoom() { return room; }
    public void setRoom(String room) { this.room = room; }
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean isSelect) { this.isSelect = isSelect; }
}
