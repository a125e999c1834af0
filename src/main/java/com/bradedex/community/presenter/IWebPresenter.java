/*
 * Presenter for IWebView that adds nothing to what BasePresenter provides.
 */
package com.bradedex.community.presenter;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.view.IWebView;

public class IWebPresenter extends BasePresenter<IWebView> {

}
