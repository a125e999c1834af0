/*
 * View contract for the withdrawal-detail screen, inheriting only BaseView's callbacks.
 */
package com.bradedex.community.ui.activity.fission.view;

import com.bradedex.community.base.BaseView;

public interface WithDrawDetailView extends BaseView {
}
