/*
 * Mutable holder that pairs a list of Room objects with a list of topic strings. Both lists are
 * null until their setters are called.
 */
package com.jalnelix.sdk.model;

import java.util.List;

public class RoomListInfo {

    private List<Room> list;
    private List<String> topic;

    public List<Room> getList() {
        return list;
    }

    public void setList(List<Room> list) {
        this.list = list;
    }

    public List<String> getTopic() {
        return topic;
    }

    public void setTopic(List<String> topic) {
        this.topic = topic;
    }
}
