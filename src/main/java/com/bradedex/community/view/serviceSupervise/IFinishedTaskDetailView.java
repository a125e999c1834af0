/*
 * Task detail callbacks: inspection name and description text, a review result flag with its
 * title, media list changes and previews, a load failure and a byte-coded submit result.
 */
package com.bradedex.community.view.serviceSupervise;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.serviceSupervise.LocalMediaBean;

import java.util.List;

public interface IFinishedTaskDetailView extends BaseView {

    void showInspectionName(String name);

    void showInspectionDesc(String desc);

    void showReviewResult(boolean isCheckYes, String title);

    void onLoadFailed();

    void onMediaBeanPreviewClick(LocalMediaBean item);

    void onMediaListChange(List<LocalMediaBean> selectList);

    void submitResult(byte type);

}
