/*
 * Declares callbacks for label data and its failure, success or failure in adding a comment,
 * messages, and dialog hooks spelled showDiaog and hideDiaog.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.LabelBean;

import java.util.List;

public interface ReportCommentView {
    void showMsg(String message);

    void showDiaog();

    void hideDiaog();

    void getLabelDataNext(List<LabelBean> data);

    void addPostItCommentsNext();

    void addPostItCommentsError();

    void onGetLabelDataError();
}
