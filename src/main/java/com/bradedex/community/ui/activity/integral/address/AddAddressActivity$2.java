package com.bradedex.community.ui.activity.integral.address;

import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.AreaBean;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.ui.toast.GlobalSelectDialog;

import java.util.List;

// Shows the loaded areas and steps from province to city to district.
class AddAddressActivity$2 extends GlobalCallBack {
  final AddAddressActivity activity;

  final int type;

  AddAddressActivity$2(AddAddressActivity activity, BaseActivity context, Class classType, boolean isShowDialog, final int type) {
    super(context, classType, isShowDialog);
    this.activity = activity;
    this.type = type;
  }

  /**
   * Each pick from the dialog starts the request for the next level. Province picks request cities
   * and city picks request districts.
   */
  @Override
  public void onSuccess(Object result) {
    super.onSuccess(result);
    final List<AreaBean> list = (List<AreaBean>) result;
    new GlobalSelectDialog(activity, list, index -> {
        if (type == 0) {
          activity.tempAreaProvince = list.get(index);
          activity.selectArea(1, activity.tempAreaProvince.getCode());
        } else if (type == 1) {
          activity.tempAreaCity = list.get(index);
          activity.selectArea(2, activity.tempAreaCity.getCode());
        } else {
          // All three levels are committed together only when a district is chosen. Until then the
          // previous area stays in effect.
          activity.mAreaProvince = activity.tempAreaProvince;
          activity.mAreaCity = activity.tempAreaCity;
          activity.mAreaCounty = list.get(index);
          activity.area.setText(activity.mAreaProvince.toString() + activity.mAreaCity.toString() + activity.mAreaCounty.toString());
        }
    }).show();
  }
}
