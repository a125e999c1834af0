/*
 * IBaseView extension with two result callbacks: an AutoBindBean from house auto-binding and a
 * UserAccessTokenBean on token success.
 */
package com.bradedex.community.view.home;

import com.bradedex.community.bean.AutoBindBean;
import com.bradedex.community.bean.UserAccessTokenBean;
import com.bradedex.smart.community.base.IBaseView;

public interface ISettingUrlView extends IBaseView {

    void autoBindHouseNext(AutoBindBean autoBindBean);

	void OnTokenSuccess(UserAccessTokenBean item);
}
