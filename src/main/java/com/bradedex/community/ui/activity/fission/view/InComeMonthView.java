/*
 * Marker interface over BaseView with no extra callbacks of its own.
 */
package com.bradedex.community.ui.activity.fission.view;

import com.bradedex.community.base.BaseView;

public interface InComeMonthView extends BaseView {
}
