/*
 * Empty extension of BaseView, used only to type the presenter's view.
 */
package com.bradedex.community.ui.activity.fission.view;

import com.bradedex.community.base.BaseView;

public interface ViscosityMechanismView extends BaseView {
}
