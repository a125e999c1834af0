package com.bradedex.community.jgPush;

/**
 * The Anjubao intercom's push: the address of its server and the room to call.
 */
public class AJBBean {
    private String ip;
    private String roomcode;

    public String getIp() {
        return ip;
    }

    public String getRoomcode() {
        return roomcode;
    }
}
