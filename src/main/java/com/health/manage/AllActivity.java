package com.health.manage;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, kept by WorkApp's lifecycle callbacks, so the whole app can be
 * closed at once.
 */
public class AllActivity {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static int getActivitySize() {
        return activities.size();
    }

    /**
     * Finishes every open activity.
     */
    public static void finishApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
