/*
 * Marker view type that adds no methods beyond those inherited from BaseView.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;

public interface VisitorsPassView extends BaseView {
}
