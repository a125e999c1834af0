/*
 * Holds a list of ItemBannerBean entries, each with one indexShow string; the list is null until
 * set.
 */
package com.bradedex.community.bean;

import java.util.List;

public class BannerBean {
    private List<ItemBannerBean> list;

    public List<ItemBannerBean> getList() {
        return list;
    }

    public void setList(List<ItemBannerBean> list) {
        this.list = list;
    }

    public static class ItemBannerBean {
        /**
         * Kept as a String, not a boolean or int, so callers compare it as text.
         */
        private String indexShow;

        public String getIndexShow() {
            return indexShow;
        }

        public void setIndexShow(String indexShow) {
            this.indexShow = indexShow;
        }
    }
}
