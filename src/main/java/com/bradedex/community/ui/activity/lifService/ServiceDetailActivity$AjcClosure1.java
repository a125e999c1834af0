/*
 * Holds the state array {activity, savedInstanceState, join point} so the around advice can run
 * ServiceDetailActivity's onCreate body; run ignores its own argument and returns null.
 */
package com.bradedex.community.ui.activity.lifService;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceDetailActivity$AjcClosure1 extends AroundClosure {
    public ServiceDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ServiceDetailActivity.onCreate_aroundBody0((ServiceDetailActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
        return null;
    }
}
