/*
 * Holds the onCreate arguments for ScreenAspect's around advice; run unpacks the activity, Bundle
 * and join point in that order and calls onCreate_aroundBody0.
 */
package com.bradedex.community.ui.activity.broken;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoPlayActivity$AjcClosure1 extends AroundClosure {
    public VideoPlayActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] paramArgs) {
        Object[] state = this.state;
        VideoPlayActivity.onCreate_aroundBody0((VideoPlayActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
