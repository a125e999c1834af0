/*
 * Carries one onCreate call to the aspect that advises it. run reads the activity from state index
 * 0, the saved state from index 1 and the join point from index 2, then runs the activity's own
 * onCreate body with them.
 */
package com.bradedex.community.ui.activity.newreport;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportSignatureActivity$AjcClosure1 extends AroundClosure {
  public ReportSignatureActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    JoinPoint joinPoint = (JoinPoint) state[2];
    {
      ReportSignatureActivity.onCreate_aroundBody0((ReportSignatureActivity) state[0], (Bundle) state[1], joinPoint);
    }
    // onCreate is void, so the closure has nothing to return.
    return null;
  }
}
