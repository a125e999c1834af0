/*
 * Declares callbacks for a list of LifeServiceMenuBean.DataBean menus, a failure given as code and
 * message strings, and hooks to show and hide loading.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.life.LifeServiceMenuBean;

import java.util.List;

/**
 * 便捷生活页
 */
public interface LifeServiceView {
    void onMenuListNext(List<LifeServiceMenuBean.DataBean> propertyListBeans);

    void onMenuListError(String code, String msg);

    void showLoading();

    void hindLoading();

}
