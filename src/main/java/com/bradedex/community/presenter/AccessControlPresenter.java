/*
 * Presenter bound to AccessControlView that adds nothing beyond BasePresenter's behaviour.
 */
package com.bradedex.community.presenter;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.view.AccessControlView;

public class AccessControlPresenter extends BasePresenter<AccessControlView> {


}
