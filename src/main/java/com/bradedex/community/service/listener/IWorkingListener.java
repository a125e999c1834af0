/*
 * Two callbacks receive a WorkingSortBean, and a third receives an error code and message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.WorkingSortBean;

public interface IWorkingListener {
    void onWorkingSort(WorkingSortBean bean);
    void onError(String errorCode, String msg);
    void onUpdate(WorkingSortBean bean);
}
