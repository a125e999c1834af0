/*
 * Holds the arguments of one onCreate call so that ScreenAspect's around advice can run the real
 * body later: run unpacks the activity, Bundle and JoinPoint from state and calls
 * onCreate_aroundBody0.
 */
package com.bradedex.community.ui.activity.newreport;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportSetupActivity$AjcClosure1 extends AroundClosure {
    public ReportSetupActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReportSetupActivity.onCreate_aroundBody0((ReportSetupActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        // null is returned because the wrapped onCreate is void.
        return null;
    }
}
