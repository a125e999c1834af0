package com.bradedex.community.bean;

import java.util.List;

public class HouseListInfo {
    private List<String> listDate;

    public List<String> getListDate() {
        return listDate;
    }

    public void setListDate(List<String> listDate) {
        this.listDate = listDate;
    }
}
