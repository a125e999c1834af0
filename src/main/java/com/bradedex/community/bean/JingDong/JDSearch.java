/*
 * Holds a list of earlier search strings, stored and returned as given and null until set.
 */
package com.bradedex.community.bean.JingDong;

import java.util.List;

public class JDSearch {
    private List<String> oldList;

    public List<String> getOldList() {
        return oldList;
    }

    public void setOldList(List<String> oldList) {
        this.oldList = oldList;
    }
}
