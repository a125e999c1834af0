/*
 * Stores the context passed in at construction and defines no other behaviour.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

public class ThreeLoginBindImpl {
    Context context;

    public ThreeLoginBindImpl(Context context) {
        this.context = context;
    }
}
