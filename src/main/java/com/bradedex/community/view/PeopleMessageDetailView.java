/*
 * Declares one callback that delivers a PeopleInfoEntity.DataBean detail.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.PeopleInfoEntity;

public interface PeopleMessageDetailView {
    void onDetailData(PeopleInfoEntity.DataBean data);
}
