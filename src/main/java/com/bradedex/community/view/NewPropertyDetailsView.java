/*
 * Extends BaseView with callbacks for KeepPropertyBean details, progress results, and a toast that
 * takes two strings.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.KeepPropertyBean;
import com.bradedex.community.bean.PropertyProgressBean;

/**
 *  物业服务进度
 */
public interface NewPropertyDetailsView extends BaseView {
    void getKeeperDetailSuccess(KeepPropertyBean keepPropertyBean);
    /**
     * This callback also carries a KeepPropertyBean alongside the progress.
     */
    void getProgressSuccess(PropertyProgressBean bean, KeepPropertyBean keepPropertyBean);

    void showToast(String id, String s);

}
