/* Stand-in for MagicScreenAdapter's aspect: the woven closures call its around advice, which proceeds. */
package cn.leo.magic.screen;

import org.aspectj.lang.ProceedingJoinPoint;

public class ScreenAspect {
    private static final ScreenAspect INSTANCE = new ScreenAspect();

    public static ScreenAspect aspectOf() {
        return INSTANCE;
    }

    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
