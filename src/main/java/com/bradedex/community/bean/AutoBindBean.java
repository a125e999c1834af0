package com.bradedex.community.bean;

import java.util.List;

public class AutoBindBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
