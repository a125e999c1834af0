/*
 * Holds a two-level category list: each CategoriesBean has a name and a list of ChildrenBean, and
 * each child has a name, an image url and an id. Getters return the held lists, so changes made
 * through them reach this object.
 */
package com.bradedex.community.bean.JingDong;

import java.util.List;

public class JDClassRight {
    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    /**
     * This nested category has no id field, unlike the CategoriesBean in JDClassOne.
     */
    public static class CategoriesBean {
        private String name;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Static nested inside a static nested class, so it is created as new
         * JDClassRight.CategoriesBean.ChildrenBean().
         */
        public static class ChildrenBean {
            private String name;
            private String image_url;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
}
