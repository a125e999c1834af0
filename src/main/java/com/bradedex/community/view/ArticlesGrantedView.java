/*
 * Goods-release screen callbacks for opening the pass code, updating the chosen time, card type
 * and goods, and closing dialogs.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.ArticlesGrantedData;

import java.util.Map;

public interface ArticlesGrantedView {

    /**
     * The presenter side, which submits the release parameter map and asks for the choice dialog.
     */
    interface ArticlesGrantedListener {
        //提交物品放行
        void goodsPass(Map<String, String> paramter);

        /**
         * 弹出选择提示
         */
        void showChooseDialog();
    }

    /**
     * 跳转通行码详情界面
     */
    void toPassCode(String timeFrame, String endTimeDate, String cardType);

    /**
     *  修改时间内容
     */
    void changeTimeContent(String postTimeValue);

    /**
     * 添加需要的放行物品
     */
    void addGoods(ArticlesGrantedData.ResultBean.ChildrenBeanXX.ChildrenBeanX newChildrenBean);

    //修改卡类型
    void changeCardType(String postPurpose, String postPurposeValue);

    /**
     * Called to close whatever dialog the screen is showing.
     */
    void hideDialog();

}
