/*
 * Wraps a list of entries, each holding one monthMoney string. The list is null until set, and
 * setList stores the caller's list reference as given.
 */
package com.bradedex.community.bean;

import java.util.List;

public class ArrearsListBean {
    private List<ArrearsListBean.ListBean> list;

    public List<ArrearsListBean.ListBean> getList() {
        return list;
    }

    public void setList(List<ArrearsListBean.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The amount is a String, so any arithmetic needs the caller to parse it first.
         */
        private String monthMoney;

        public String getMonthMoney() {
            return monthMoney;
        }

        public void setMonthMoney(String monthMoney) {
            this.monthMoney = monthMoney;
        }
    }
}
