/*
 * A single callback that delivers activity data as an ActiveListBean.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.ActiveListBean;

public interface ICommunityActiveView {
    void onNextActive(ActiveListBean entity);
}
