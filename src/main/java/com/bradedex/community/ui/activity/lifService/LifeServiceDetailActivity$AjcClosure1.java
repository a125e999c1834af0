/*
 * Carries the activity, its saved-state Bundle and the join point into ScreenAspect's around
 * advice, and when run it executes the real onCreate body through onCreateAroundBody. It reads the
 * state fixed at construction rather than run's argument, and returns null because onCreate
 * returns nothing.
 */
package com.bradedex.community.ui.activity.lifService;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LifeServiceDetailActivity$AjcClosure1 extends AroundClosure {
    public LifeServiceDetailActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] obj = (Object[]) this.state;
        LifeServiceDetailActivity.onCreateAroundBody((LifeServiceDetailActivity) obj[0], (Bundle) obj[1], (JoinPoint) obj[2]);
        return null;
    }
}
