package com.bradedex.base.library.config;

import android.content.Context;

import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.utils.SharedPreferencesUtils;

/**
 * The signed-in user for the library modules, read from the app's store.
 */
public class BaseInfoConfig {

    /** Never null: an empty user when nobody is stored. */
    public static BaseUserBean getBaseUserBean(Context context) {
        BaseUserBean bean = SharedPreferencesUtils.getBaseUserBean(context);
        return bean == null ? new BaseUserBean() : bean;
    }
}
