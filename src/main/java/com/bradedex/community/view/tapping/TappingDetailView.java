/*
 * Callbacks for a loaded TappingDetailEntity and message-carrying cancel and evaluate results.
 */
package com.bradedex.community.view.tapping;

import com.bradedex.community.bean.tapping.TappingDetailEntity;

public interface TappingDetailView {


    void initData(TappingDetailEntity detailEntity);

    void cancelSuccess(String msg);

    void evaluate(String msg);
}
