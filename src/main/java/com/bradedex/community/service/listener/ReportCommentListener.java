/*
 * Has two error callbacks, one for label loading and one general, plus a label list delivery and a
 * no-argument success notice.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.LabelBean;

import java.util.List;

public interface ReportCommentListener {
    void getLabelDataNext(List<LabelBean> lableBeanList);

    void onGetLabelDataError(String code, String msg);

    void onError(String errorCode, String msg);

    void addPostItCommentsNext();
}
