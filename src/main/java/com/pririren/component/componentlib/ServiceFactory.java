package com.pririren.component.componentlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pririren.component.main.ui.OsMainActivity;
import com.tuya.smart.android.base.utils.PreferencesUtil;

/** The host app's way into the smart-home component. */
public class ServiceFactory {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    private final OpenService openService = new OpenService() {
        @Override
        public void launch(Context context, String houseId) {
            // The component keeps the house it was opened for (the device-add screen can copy it).
            PreferencesUtil.set("houseId", houseId);
            Intent intent = new Intent(context, OsMainActivity.class);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    };

    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

    public OpenService getOpenService() {
        return openService;
    }
}
