package com.bradedex.community.bean;

import java.util.List;

public class ParkInfoBean {
    private List<ParkInfoBean.ListBean> list;

    public List<ParkInfoBean.ListBean> getList() {
        return list;
    }

    public void setList(List<ParkInfoBean.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
    }
}
