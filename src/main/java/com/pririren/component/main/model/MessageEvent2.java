/*
 * Carries a single int fixed at construction and read back with getSend.
 */
package com.pririren.component.main.model;

public class MessageEvent2 {
    private int send;

    public MessageEvent2(int send) {
        this.send = send;
    }

    public int getSend() {
        return send;
    }
}
