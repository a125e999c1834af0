/*
 * Declares one login call that, unlike the other interfaces here, also needs an Android Context.
 */
package com.bradedex.community.service;

import android.content.Context;

import com.bradedex.community.service.listener.IRequestListener;

import java.util.Map;

public interface IShareLogin {
    void threeLogin(Context context, Map<String, String> params, IRequestListener listener);
}
