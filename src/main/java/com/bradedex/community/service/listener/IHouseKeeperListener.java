/*
 * Callbacks that feed the housekeeper home screen, each delivering a separate result through its
 * own method: notices, house data, banners, menus, balance, messages and activities. Errors are
 * split across three paths. Notice and default-house requests report failure through the
 * argument-free getNoticeError and getDefaultError, while other failures arrive through onError
 * with a code and message. An implementer must handle all three error callbacks this interface
 * declares.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.BannerBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.GetStartButlerBean;
import com.bradedex.community.bean.MenuModelBean;
import com.bradedex.community.bean.MoreActivityBean;
import com.bradedex.community.bean.MsgBean;
import com.bradedex.community.bean.PeriodicEvaluationBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.acachebean.NoticeListBean;
import com.bradedex.community.bean.home.BannerListBean;
import com.bradedex.community.bean.wallet.BalanceBean;

import java.util.List;

/**
 * 管家
 *
 */
public interface IHouseKeeperListener {

    /**
     * 公告list显示
     *
     * @param brokeNoticeListBean
     */
    void getNoticeNext(NoticeListBean brokeNoticeListBean);

    /**
     * 公告接口错误
     */
    void getNoticeError();

    /**
     * 默认房屋
     */
    void onDefaultDataNext(DefaultHouseBean bean);

    /**
     * Carries no code or message, so the implementer cannot show why the default-house request
     * failed.
     */
    void getDefaultError();

    /**
     * 房屋列表显示
     */
    void getHouseListNext(HouseListBean houseListBean);

    /**
     * 信息错误
     *
     * @param Code
     * @param Msg
     */
    void onError(String Code, String Msg);

    /**
     * 用户余额
     *
     * @param balanceBean
     */
    void onNextUserGold(BalanceBean balanceBean);

    /**
     * 顶部banner显示
     */
    void getOnBannerListNext(BannerListBean bannerListBeans);

    /**
     * 首页 左边银行菜单
     */
    void getIndexBannerModel(List<BannerBean.ItemBannerBean> bankBeanModels);

    /**
     * 首页 右边服务菜单
     */
    void getIndexServiceMenuModel(MenuModelBean serviceModels);

    /**
     * 首页 中间便民生活菜单
     */
    void getIndexLifeMenuModel(MenuModelBean lifeModels);

    /**
     * 定期评估
     *
     * @param periodicEvaluationBean
     */
    void getPeriodicEvaluation(List<PeriodicEvaluationBean> periodicEvaluationBean);

    /**
     * 换物信息
     *
     * @param getStartButlerBeans
     */
    void onGetStarButlerNext(List<GetStartButlerBean> getStartButlerBeans);



    /**
     * 消息页面
     *
     * @param msgBean
     */
    void getMsgNext(MsgBean msgBean);

    /**
     * 全部活动列表
     *
     * @param activityListBean
     */
    void getMenuModel(MoreActivityBean activityListBean);
}
