/*
 * Keeps a static stack of open activities, so code can find the top one or finish groups of them
 * by class or name. Each query and bulk operation first prunes entries that are finishing or
 * destroyed. Bulk operations loop over a copy, because finish removes entries from the stack.
 */
package com.bradedex.community.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Activity 堆栈管理：BaseActivity 在创建时入栈，结束的 Activity 在下次操作时出栈。
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();

    //添加Activity到堆栈
    public static void addActivity(Activity activity) {
        prune();
        // The contains check keeps an activity from being stacked twice when it is added again.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    //获取当前Activity（堆栈中最后一个压入的）
    public static Activity currentActivity() {
        prune();
        // Returns null when no live activity is stacked; otherwise it returns the most recently
        // added one.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    //结束当前Activity
    public static void finishCurrentActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            finish(activity);
        }
    }

    //结束支付页（类名含 Pay 的页面）
    public static void finishPay() {
        for (Activity activity : snapshot()) {
            // The lower-cased simple name is matched, so PayActivity and OrderPaymentActivity both
            // close.
            if (activity.getClass().getSimpleName().toLowerCase().contains("pay")) {
                finish(activity);
            }
        }
    }

    //结束当前页之下等待返回的页面（首页除外）
    public static void finishPending() {
        Activity current = currentActivity();
        for (Activity activity : snapshot()) {
            // The current activity and any class named MainActivity survive, and every other
            // stacked activity is finished.
            if (activity != current && !"MainActivity".equals(activity.getClass().getSimpleName())) {
                finish(activity);
            }
        }
    }

    //结束除指定类以外的所有Activity
    public static void closeOtherActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (!activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    //结束所有Activity
    public static void finishAllActivity() {
        for (Activity activity : snapshot()) {
            finish(activity);
        }
        activityStack.clear();
    }

    //退出应用程序
    public static void AppExit(Context context) {
        finishAllActivity();
    }

    private static void finish(Activity activity) {
        activityStack.remove(activity);
        // finish is not called again on an activity that is already finishing, but the entry is
        // removed either way.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    private static List<Activity> snapshot() {
        prune();
        return new ArrayList<>(activityStack);
    }

    /**
     * The iterator's own remove is used, because removing through the stack while iterating would
     * throw ConcurrentModificationException.
     */
    private static void prune() {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            }
        }
    }
}
