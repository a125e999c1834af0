/*
 * Declares one-argument callbacks for a house list, an ad dialog, a red-circle group and a show
 * flag, plus a plain text message callback.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.AdDialogBean;
import com.bradedex.community.bean.IsShowBean;
import com.bradedex.community.bean.RedCircleGroupBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

public interface IMainView  {

    void getHouseListNext(HouseListBean houseListBean);
    void isShowDialogNext(AdDialogBean adDialogBean);
    void showMsg(String msg);
    void getRedCircleNext(RedCircleGroupBean redCircleGroupBean);

    void isShowNdbgDialogNext(IsShowBean isShowBean);

}
