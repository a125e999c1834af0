/*
 * Keeps a process-wide list of open activities so the whole flow can be finished together.
 * addActivity ignores duplicates. finishAllActivity walks a copy, so the list may change during
 * the loop, then empties the list. Entries stay strongly referenced until they are removed or
 * cleared.
 */
package com.ly.tqdoctor.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the doctor module's open activities, so the flow can be closed at once.
 */
public class TqDoctorAppManager {

    private static final TqDoctorAppManager INSTANCE = new TqDoctorAppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static TqDoctorAppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
