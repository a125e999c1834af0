/*
 * Pairs a list of KeyInfo doors with an is_bluetooth flag held as a String rather than a boolean,
 * so callers must compare its text.
 */
package com.jalnelix.sdk.model;

import java.util.List;

public class KeyListInfo {

    private List<KeyInfo> list;
    private String is_bluetooth;

    public List<KeyInfo> getList() {
        return list;
    }

    public void setList(List<KeyInfo> list) {
        this.list = list;
    }

    public String getIs_bluetooth() {
        return is_bluetooth;
    }

    public void setIs_bluetooth(String is_bluetooth) {
        this.is_bluetooth = is_bluetooth;
    }
}
