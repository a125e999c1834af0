/*
 * Visitor invitation screen contract. The nested listener is the presenter side: it picks card
 * type, validity time and purpose, saves the pass code and looks up garage spaces. The outer
 * methods write those choices back to the screen, open the pass code or the records page, and set
 * project and garage data.
 */
package com.bradedex.community.view;

import com.bradedex.community.xundun.bean.HouseListBean;

import java.util.Map;

import org.json.JSONObject;

public interface VisitorsInvitedView {
    /**
     * Presenter actions called by the screen; their results come back through the outer methods.
     */
    interface VisitorsInvitedListener {

        void chooseCardType();//选择卡的类型

        void getCardType();//获取卡类型列表数据

        void chooseEffectiveTime(boolean isStartDate);//选中日期

        void choosePurpose();//获取用途数据并且弹出对应的对话框

        /**
         * Takes the main type, form fields, car details as JSON and a car-list flag together in
         * one call.
         */
        void savePassCode(int mainType, Map<String, String> map, JSONObject carMess, boolean carListNum);

        void addAppointment(JSONObject mList, String name,String phone,boolean flag);//接受数据并且转译

        void getPurposeListDate(int number);//用途列表数据

        /**
         * 获取车库车位列表
         */
        void getZtProjectGarageList(JSONObject jsonObj);
    }

    //恢复数据
    void hideDialog();

    void changePurpose(String postPurpose, String postPurposeValue);

    void changeTimeContent(String postTimeValue);

    void changeCardType(String postPurpose, String postPurposeValue);

    void toPassCode(String timeFrame, String endTimeDate);

    //跳转通行记录页面
    void toReecord();

    /**
     * Uses the HouseListBean from the xundun bean package, not the acachebean one used by the
     * other views.
     */
    void setProMessage(HouseListBean resultBean);

    /**
     * 设置选中的车库车位
     */
    void setChooseGarage(String garageFloorId, String garageCode, String ztProjectId, boolean isSuccess);

}
