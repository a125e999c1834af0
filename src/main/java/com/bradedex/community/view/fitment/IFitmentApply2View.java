/*
 * Second fitment step callbacks: a DrawEntity to display and a submit confirmation.
 */
package com.bradedex.community.view.fitment;

import com.bradedex.community.bean.fitment.DrawEntity;

public interface IFitmentApply2View {

    void initData(DrawEntity drawBean);

    void submitSuccess();
}
