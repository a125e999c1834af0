/*
 * Renovation release screen callbacks for the chosen start or end time and the house list.
 */
package com.bradedex.community.view;

import com.bradedex.community.ui.fitment.entity.HouseEntity;

public interface RenovateReleaseView {
    interface RenovateReleaseListener {
        //选择时间
        void chooseBeginTime(long beginL, long endL,boolean isStartDate,String chooseTime);

        //点击通过提交
        void showShareDialog();
    }

    //刷新时间
    void setChooseTime(boolean isStartDate,String mTime);

    /**
     * Delivers the house entity that the screen's house choice is built from.
     */
    void houseListNext(HouseEntity isListBeansData);

}
