/*
 * Holds one onCreate call for the advising aspect. run reads the activity, saved state and join
 * point from state indexes 0, 1 and 2 and calls UrgeActivity.onCreate_aroundBody0 with them. It
 * returns null because onCreate is void.
 */
package com.bradedex.community.ui.activity.newreport;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UrgeActivity$AjcClosure1 extends AroundClosure {
  public UrgeActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    JoinPoint joinPoint = (JoinPoint) state[2];
    {
      UrgeActivity.onCreate_aroundBody0((UrgeActivity) state[0], (Bundle) state[1], joinPoint);
    }
    return null;
  }
}
