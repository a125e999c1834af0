/*
 * Lets ScreenAspect's around advice run ExchangeSuccessActivity.onCreateBody: run casts the stored
 * state in the fixed order activity, bundle, join point, which must match the array built in
 * onCreate.
 */
package com.bradedex.community.ui.activity.lifService;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExchangeSuccessActivity$AjcClosure1 extends AroundClosure {
    public ExchangeSuccessActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ExchangeSuccessActivity.onCreateBody((ExchangeSuccessActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
