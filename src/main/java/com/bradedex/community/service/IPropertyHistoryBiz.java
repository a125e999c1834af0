/*
 * Declares one list lookup that requires a raw HashMap and reports through an
 * IPropertyHistoryListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IPropertyHistoryListener;

import java.util.HashMap;

public interface IPropertyHistoryBiz {
    void getKeepPostItList(HashMap Params, IPropertyHistoryListener listener);
}
