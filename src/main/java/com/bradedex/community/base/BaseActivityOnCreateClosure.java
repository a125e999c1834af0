/*
 * Closure that ScreenAspect runs to execute BaseActivity's onCreate body, reading activity, bundle
 * and join point from the array given at construction.
 */
package com.bradedex.community.base;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseActivityOnCreateClosure extends AroundClosure {
    public BaseActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads the stored array, not the run argument, so the values fixed in onCreate are used.
        Object[] state = this.state;
        BaseActivity.onCreateAround((BaseActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
        return null;
    }
}
