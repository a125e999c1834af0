/*
 * Pairs a room number id with a department id; both are strings with plain getters and setters and
 * no checks.
 */
package com.jalnelix.sdk.model;

public class Room {

    private String room_number_id;
    private String dep_id;

    public String getRoom_number_id() {
        return room_number_id;
    }

    public void setRoom_number_id(String room_number_id) {
        this.room_number_id = room_number_id;
    }

    public String getDep_id() {
        return dep_id;
    }

    public void setDep_id(String dep_id) {
        this.dep_id = dep_id;
    }
}
