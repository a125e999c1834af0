/*
 * Callback interface of the life screen. An implementor receives each loaded section as its own
 * bean through its own method, along with a message callback and a loading-dialog show and hide
 * pair.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.JkCommunityBean;
import com.bradedex.community.bean.LifeRecommendBean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.bean.acachebean.LifeTopBannerBean;
import com.bradedex.community.bean.wallet.BalanceBean;

/**
 * 生活页面
 */
public interface ILifeView {

    void showMsg(String msg);

    void showDialog();

    void hideDialog();

    void getIntegralNext(PrepaidExpensesBean bean);

    void getWiseCominityNext(JkCommunityBean bean);

    void getOptimalNext(JkCommunityBean bean);

    void onNextUserGold(BalanceBean data);

    /**
     * These four share LifeTopBannerBean, so the method called, not the type, tells which section
     * the data fills.
     */
    void onTopAdvertising(LifeTopBannerBean bean);

    void onTopNavigationOne(LifeTopBannerBean bean);

    void onNavigationTwo(LifeTopBannerBean bean);

    void onBottomActivity(LifeTopBannerBean bean);

    void onRanking(LifeRecommendBean bean);
}
