/*
 * Holds a list typed List<Object>, so readers must check and cast each element themselves.
 */
package com.bradedex.community.bean;

import java.util.List;

public class HouseListInfo {
    private List<Object> listDate;

    public List<Object> getListDate() {
        return listDate;
    }

    public void setListDate(List<Object> listDate) {
        this.listDate = listDate;
    }
}
