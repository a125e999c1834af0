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

    public static class CategoriesBean {
    }
}
