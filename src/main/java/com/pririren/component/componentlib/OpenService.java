package com.pririren.component.componentlib;

import android.content.Context;

/** What the smart-home component offers the host app: opening it for a house. */
public interface OpenService {
    void launch(Context context, String houseId);
}
