/*
 * Holds a list of CategoriesBean entries, each with a name, an id and a children list. The outer
 * list is null until set.
 */
package com.bradedex.community.bean.JingDong;

import java.util.List;

public class JDClassOne {
    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public static class CategoriesBean {
        private String name;
        /**
         * children is a List<Object>, unlike the typed ChildrenBean list in JDClassRight, so a
         * reader must check and cast each element.
         */
        private List<Object> children;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Object> getChildren() {
            return children;
        }

        public void setChildren(List<Object> children) {
            this.children = children;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
