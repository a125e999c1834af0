/*
 * Adds no callbacks; implementers satisfy BaseView and nothing more.
 */
package com.bradedex.community.ui.activity.fission.view;

import com.bradedex.community.base.BaseView;

public interface MyIncomeView extends BaseView {
}
