/*
 * Receives a message bean, an empty result bean from the update callback, or an error code with a
 * second string.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.MsgBean;

public interface MsgCenterListener {
    void getMsgNext(MsgBean msgBean);

    void getMsgError(String errorCode, String s);

    void upDateMsgNext(EmptyObjectBean bean);
}
