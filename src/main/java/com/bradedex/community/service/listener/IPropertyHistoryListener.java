/*
 * Callbacks for property repair history, delivering the post list and community config; config
 * failures use the argument-free getConfigError rather than onError.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.CommunityBean;
import com.bradedex.community.bean.PropertyBean;

/**
 * 物业报事报修
 *
 */
public interface IPropertyHistoryListener {

    void getKeepPostItListNext(PropertyBean brokenDetailsBean);

    void onError(String code, String msg);

    void getConfigNext(CommunityBean bean);

    void getConfigError();
}
