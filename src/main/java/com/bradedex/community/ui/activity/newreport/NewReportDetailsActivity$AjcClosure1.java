/*
 * Holds the activity, its saved-state Bundle and the onCreate join point in the state array. When
 * the ScreenAspect advice proceeds, run executes the onCreate body through
 * NewReportDetailsActivity.onCreate_aroundBody0.
 */
package com.bradedex.community.ui.activity.newreport;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewReportDetailsActivity$AjcClosure1 extends AroundClosure {

    public NewReportDetailsActivity$AjcClosure1(java.lang.Object[] args) {
       super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = (Object[])this.state;
        NewReportDetailsActivity activity = (NewReportDetailsActivity)state[0];
        Bundle savedInstanceState = (Bundle)state[1];
        JoinPoint joinPoint = (JoinPoint)state[2];
        NewReportDetailsActivity.onCreate_aroundBody0(activity, savedInstanceState, joinPoint);

        // Returns null because the wrapped onCreate body is void.
        return null;
        }
    }
