/*
 * Declares no methods beyond BaseView; it only types the presenter's view.
 */
package com.bradedex.community.ui.activity.fission.view;

import com.bradedex.community.base.BaseView;

public interface IncomeStatementView extends BaseView {
}
