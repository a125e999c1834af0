/*
 * Data holder for a guardian's watch list as parsed from the server; each entry holds a name, a
 * phone number and a heart rate, all as strings.
 */
package com.bradedex.smart.community.bean;

import java.util.ArrayList;
import java.util.List;

/** The people a guardian watches over, each with the last heart rate of their band. */
public class SparkUserListBean {
    /**
     * Starts as an empty list, so getList returns null only after setList(null).
     */
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class ListBean {
        private String userName;
        private String phone;
        private String hr;

        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public String getHr() { return hr; }
        public void setHr(String hr) { this.hr = hr; }
    }
}
