/*
 * Declares a parameterless label lookup and a comment call that takes each field as a separate
 * string.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.ReportCommentListener;

public interface ReportCommentBiz {
    void getLabelsData(ReportCommentListener listener);

    void addPostItComments(String type,String feeType,String resaon,String houseId,
                           String conent,ReportCommentListener listener);
}
