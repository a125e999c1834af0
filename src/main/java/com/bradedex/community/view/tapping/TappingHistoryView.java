/*
 * List callbacks in which isRefresh, on both success and error, marks which kind of load they
 * answer.
 */
package com.bradedex.community.view.tapping;

import com.bradedex.community.bean.tapping.DeslaggingEntity;

import java.util.List;

public interface TappingHistoryView {
   void onListDataError(boolean isRefresh);

    void onListData(boolean isRefresh,List<DeslaggingEntity> list);
}
