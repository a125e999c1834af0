/*
 * Declares the callbacks for a home screen that collects many independent results: the default
 * house, activity, call and comment notices, coin balance, butler entries, house and notice lists,
 * life and service menus, banners and periodic evaluations. Each success callback takes its own
 * bean or list. Failures arrive through separate callbacks such as getNoticeError, getDefaultError
 * and onNextCommentError, or through the shared showMsg. getHouseListEmpty covers the case of no
 * bound house. Since no method has a default body, every implementer must supply all of them.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.ActiveListBean;
import com.bradedex.community.bean.BannerBean;
import com.bradedex.community.bean.CallDataBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.GetStartButlerBean;
import com.bradedex.community.bean.HomeCommentBean;
import com.bradedex.community.bean.MenuModelBean;
import com.bradedex.community.bean.MoreActivityBean;
import com.bradedex.community.bean.PeriodicEvaluationBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.acachebean.NoticeListBean;
import com.bradedex.community.bean.home.BannerListBean;
import com.bradedex.community.bean.wallet.BalanceBean;

import java.util.List;

/**
 * func:管家首页
 */

public interface IHouseKeeperView {

    //获取默认房产
    void onDefaultHouse(DefaultHouseBean defaultHouseBeans);

    //获取通知数据【活动】
    void onNextActive(ActiveListBean entity);

    //获取通知数据【通话】
    void onNextCall(CallDataBean bean);

    //获取通知数据【点评】
    void onNextComment(List<HomeCommentBean> homeCommentBeans);

    //获取钱包【金币】
    void onNextUserGold(BalanceBean balanceBean);

    //设置默认房产
    void onSetDefaultSuccess();

    //设置默认数据
    void setDefaultData(String msg);

    //定制家
    void onGetStarButlerNext(List<GetStartButlerBean> getStartButlerLists);


    //获取房屋信息成功
    void getHouseListNext(HouseListBean entity);

    //获取公告列表成功
    void getNoticeNext(NoticeListBean entity);

    //分享的更多数据
    void getMenuModel(MoreActivityBean bean);

    //首页管家异常
    void getNoticeError();

    //首页绑定房屋
    void getHouseListEmpty();

    //获取默认房屋列表失败
    void getDefaultError();

    //首页 生活 获取菜单数据
    void getIndexLifeMenuModel(MenuModelBean model);

    //首页 服务 获取菜单数据
    void getIndexServiceMenuModel(MenuModelBean model);

    //首页 获取banner广告列表
    void getIndexBannerModel(List<BannerBean.ItemBannerBean> model);

    /**
     * 弹出加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 请求失败返回信息
     *
     * @param msg
     */
    void showMsg(String msg);

    //获取定期评价
    void getPeriodicEvaluation(List<PeriodicEvaluationBean> lists);

    //管家评论异常
    void onNextCommentError(String msg);

    //首页广告列表
    void OnBannerListNext(BannerListBean bean);

    /**
     * The flag carries no text, so an implementation can only branch on true or false.
     */
    void getMsgNext(boolean msg);

}
