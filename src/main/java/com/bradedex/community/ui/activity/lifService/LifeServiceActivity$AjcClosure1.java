/*
 * Lets ScreenAspect's around advice run LifeServiceActivity.onCreateBody: run casts the stored
 * state in the fixed order activity, bundle, join point, matching the array built in onCreate.
 */
package com.bradedex.community.ui.activity.lifService;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LifeServiceActivity$AjcClosure1 extends AroundClosure {
    public LifeServiceActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        LifeServiceActivity.onCreateBody((LifeServiceActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
