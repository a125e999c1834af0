/*
 * Holds the activity, bundle and join point, and when run unpacks them to execute
 * onCreate_aroundBody0, returning null because onCreate returns nothing.
 */
package com.bradedex.community.ui.activity.wallet;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TicketActivity$AjcClosure1 extends AroundClosure {
  public TicketActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    TicketActivity.onCreate_aroundBody0((TicketActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
    return null;
  }
}
