/*
 * Wraps a list of selectable rows, each with a child count, id, name, checked and third-party
 * flags, and a user name and phone.
 */
package com.bradedex.community.bean;

import java.io.Serializable;
import java.util.List;

public class TypeListBean implements Serializable {

    public List<RowsBean> data;

    public static class RowsBean implements Serializable{

        public int childCount;// = 0
        public String valueId;
        public String name;// = 123
        public boolean isChecked;
        public boolean isThirdPart;
        public String userName;
        public String userPhone;
    }
}
