/*
 * Declares a presenter for ReleasePasswordView that adds nothing to BasePresenter.
 */
package com.bradedex.community.presenter;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.view.ReleasePasswordView;

public class ReleasePasswordPresenter extends BasePresenter<ReleasePasswordView> {
}
