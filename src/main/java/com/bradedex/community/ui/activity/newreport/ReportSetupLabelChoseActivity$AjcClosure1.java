/*
 * Holds the activity's onCreate arguments so that around advice can run the onCreate body when it
 * chooses. run unpacks the stored state in the fixed order [activity, Bundle, JoinPoint] and
 * returns null, because onCreate returns void.
 */
package com.bradedex.community.ui.activity.newreport;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportSetupLabelChoseActivity$AjcClosure1 extends AroundClosure {
    public ReportSetupLabelChoseActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ReportSetupLabelChoseActivity.onCreate_aroundBody0((ReportSetupLabelChoseActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
