/*
 * Carries onCreate's arguments to ScreenAspect's around advice; when the advice proceeds, run
 * unpacks the activity, bundle and join point from state and calls the onCreate body.
 */
package com.bradedex.community.xundun.ui;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenBluetoothActivity$AjcClosure1 extends AroundClosure {
    public OpenBluetoothActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OpenBluetoothActivity.onCreate_aroundBody0((OpenBluetoothActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
