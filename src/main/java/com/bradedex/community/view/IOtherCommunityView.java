/*
 * Declares callbacks that deliver a CityBean, a CommunityListBean, or a text message. All three
 * match same-named methods in ISelectCommunityView, so one class can implement both.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.CityBean;
import com.bradedex.community.bean.CommunityListBean;

public interface IOtherCommunityView {
    void showMsg(String msg);
    void showCityData(CityBean data);
    void showCommunityListData(CommunityListBean data);
}
