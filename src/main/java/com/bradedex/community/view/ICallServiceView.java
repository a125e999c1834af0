/*
 * A single callback that delivers call data as a CallDataBean.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.CallDataBean;

public interface ICallServiceView {
    void onNextCall(CallDataBean bean);
}
