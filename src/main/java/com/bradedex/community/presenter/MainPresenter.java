package com.bradedex.community.presenter;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.view.IMainView;

/**
 * Presenter of the main (tab) screen. The tabs load their own data, so it makes no calls.
 */
public class MainPresenter extends BasePresenter<IMainView> {
}
