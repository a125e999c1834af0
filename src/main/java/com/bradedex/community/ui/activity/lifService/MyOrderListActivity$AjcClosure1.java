/*
 * Runs MyOrderListActivity's real onCreate body through onCreateAroundBody, using the activity,
 * Bundle and join point held in the state given at construction; run ignores its own argument and
 * returns null.
 */
package com.bradedex.community.ui.activity.lifService;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyOrderListActivity$AjcClosure1 extends AroundClosure {
    public MyOrderListActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] obj = (Object[]) this.state;
        MyOrderListActivity.onCreateAroundBody((MyOrderListActivity) obj[0], (Bundle) obj[1], (JoinPoint) obj[2]);
        return null;
    }
}
