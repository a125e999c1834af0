/*
 * Holds the context supplied at construction for StartupPageBiz and issues no requests itself.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.service.StartupPageBiz;

public class StartupPageImpl implements StartupPageBiz {

    Context mContext;

    public StartupPageImpl(Context mContext) {
        this.mContext = mContext;
    }


}
