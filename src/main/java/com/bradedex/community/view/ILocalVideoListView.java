/*
 * Callbacks for a local video picker: preview requests, the selected count against a maximum, the
 * loaded media list, and a signal when compression finishes.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.serviceSupervise.LocalMediaBean;

import java.util.List;

public interface ILocalVideoListView extends BaseView {
    void onPreviewBean(LocalMediaBean mediaBean);

    void onSelectCountChange(int selectNum, int maxVideoNum);

    void onLoadMediaListSuccess(List<LocalMediaBean> tempMediaList);

    void onCompressSuccess();
}
