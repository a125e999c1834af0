/*
 * Holds the products of a search result, each with a name, deal price, image link and id, all as
 * strings. The outer list is stored and returned by reference, so changes a caller makes to it
 * show up in this object.
 */
package com.bradedex.community.bean.JingDong;

import java.util.List;

public class JDSearchList {
    private List<ProductsBean> products;

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public static class ProductsBean {
        private String name;
        /**
         * deal_price is text, so any arithmetic on it must parse it first and handle an empty or
         * non-numeric value.
         */
        private String deal_price;
        private String image_url;
        /**
         * The id is a string and is not checked for presence or uniqueness across the list.
         */
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDeal_price() {
            return deal_price;
        }

        public void setDeal_price(String deal_price) {
            this.deal_price = deal_price;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
