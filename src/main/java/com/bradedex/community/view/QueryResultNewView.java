/*
 * Declares callbacks that deliver a GoldResultBean list, or an error code and message.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.GoldResultBean;

import java.util.List;

public interface QueryResultNewView {
    void getTicketList(List<GoldResultBean> item);
    void onError(String errorCode, String errorMessage);

}
