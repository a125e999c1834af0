/*
 * Extends BaseView with callbacks for a MsgBean result, its error message, and an update signal
 * with no data.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.MsgBean;

public interface MsgCenterView extends BaseView {
    void getMsgError(String errorMessage);

    void getMsgNext(MsgBean data);

    void upDateMsgNext();
}
