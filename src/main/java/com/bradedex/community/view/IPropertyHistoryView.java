/*
 * Declares callbacks for a CommunityBean config, a config failure with no details, a PropertyBean
 * result, and a text message.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.CommunityBean;
import com.bradedex.community.bean.PropertyBean;

public interface IPropertyHistoryView {
    void showMsg(String message);

    void getConfigNext(CommunityBean communityBean);
    void getKeepPostItListNext(PropertyBean propertyBeans);
    void getConfigError();
}
