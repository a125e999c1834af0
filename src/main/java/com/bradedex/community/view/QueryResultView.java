/*
 * Declares callbacks for an OldGetNewTicketBean list and its error, and for success or failure in
 * receiving gold.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.OldGetNewTicketBean;

import java.util.List;

public interface QueryResultView {
    void getTicketList(List<OldGetNewTicketBean> item);
    void onError(String errorCode, String errorMessage);

    void receiveGold();

    void receiveGoldError(String message);
}
