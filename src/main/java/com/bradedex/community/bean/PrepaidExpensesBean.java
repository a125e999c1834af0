package com.bradedex.community.bean;

import java.util.List;
import java.io.Serializable;

public class PrepaidExpensesBean {
    private String pre_money;
    private List<ListBean> list;
    private String point_num;

    public String getPre_money() {
        return pre_money;
    }

    public void setPre_money(String pre_money) {
        this.pre_money = pre_money;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getPoint_num() {
        return point_num;
    }

    public void setPoint_num(String point_num) {
        this.point_num = point_num;
    }

    public static class ListBean implements Serializable {
        private String prepayName;
        private String rate;

        public String getPrepayName() {
            return prepayName;
        }

        public void setPrepayName(String prepayName) {
            this.prepayName = prepayName;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
