/*
 * View contract that adds nothing to BaseView, so implementers supply only BaseView's callbacks.
 */
package com.bradedex.community.ui.activity.fission.view;

import com.bradedex.community.base.BaseView;

public interface BusinessSlideLineView extends BaseView {
}
