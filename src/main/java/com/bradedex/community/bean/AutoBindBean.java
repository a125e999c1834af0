/*
 * Holds one untyped List<Object>, so callers must cast the elements and check their types
 * themselves.
 */
package com.bradedex.community.bean;

import java.util.List;

public class AutoBindBean {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }
}
