/*
 * Declares two lookups; getPhone answers through a CallListener, while getConvenient is handed a
 * CallPresenter directly instead of a listener.
 */
package com.bradedex.community.service;

import com.bradedex.community.presenter.CallPresenter;
import com.bradedex.community.service.listener.CallListener;

import java.util.Map;

public interface CallBiz {

    void getPhone(Map params, CallListener listener);
    void getConvenient(Map params,CallPresenter presenter);
}
