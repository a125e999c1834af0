/*
 * Adds nothing to BaseView; it exists to type this presenter's view.
 */
package com.bradedex.community.ui.activity.fission.view;

import com.bradedex.community.base.BaseView;

public interface WithDrawView extends BaseView {
}
