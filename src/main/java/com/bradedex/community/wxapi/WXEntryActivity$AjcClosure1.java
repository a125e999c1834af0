/*
 * AspectJ around-closure for WXEntryActivity.onCreate. It stores the activity, the bundle and the
 * join point, and run() passes them, in that order, to the original onCreate body.
 */
package com.bradedex.community.wxapi;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WXEntryActivity$AjcClosure1 extends AroundClosure {
    public WXEntryActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WXEntryActivity.onCreate_aroundBody0((WXEntryActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
