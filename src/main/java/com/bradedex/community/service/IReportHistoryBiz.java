/*
 * Declares a HashMap-based list lookup and a paged getReportList that takes page index and size
 * directly, reporting through a BaseModelCallBack.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.BaseModelCallBack;
import com.bradedex.community.service.listener.IPropertyHistoryListener;

import java.util.HashMap;

public interface IReportHistoryBiz {
    void getKeepPostItList(HashMap Params, IPropertyHistoryListener listener);
    void getReportList(int pageIndex,int pageSize,BaseModelCallBack callBack);
}
