/*
 * Binds IOldNewOneView to the base presenter and adds no behaviour of its own.
 */
package com.bradedex.community.presenter.wallet;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.view.wallet.IOldNewOneView;

public class OldNewOnePresent extends BasePresenter<IOldNewOneView> {
}
