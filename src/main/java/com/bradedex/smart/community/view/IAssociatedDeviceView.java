/*
 * View callbacks for a successful user add and a successful SMS step.
 */
package com.bradedex.smart.community.view;

import com.bradedex.smart.community.base.IBaseView;

public interface IAssociatedDeviceView extends IBaseView {
    void OnAddUserSuccess();
    void onSMSSuccess();

}
