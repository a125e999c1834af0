/*
 * Callbacks delivering a list of TappingTimeEntity dates and a payload-free save confirmation.
 */
package com.bradedex.community.view.tapping;

import com.bradedex.community.bean.tapping.TappingTimeEntity;

import java.util.List;

public interface TappingRequestView {

    void onDateData(List<TappingTimeEntity> timeList);

    void saveSuccess();
}
