/*
 * Declares callbacks that deliver a SuggestBean, or an error code and message.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.SuggestBean;

public interface SuggestListView {
    void getSuggestList(SuggestBean item);

    void onError(String errorCode, String errorMessage);
}
