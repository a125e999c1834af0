/*
 * Callbacks for a submit confirmation and a loaded DrawEntity.
 */
package com.bradedex.community.ui.fitment.ui.view;

import com.bradedex.community.ui.fitment.entity.DrawEntity;

public interface IFitmentApply2View {

    void submitSuccess();
    void initData(DrawEntity drawEntity);
}
