/*
 * Tracks open activities in one shared list in creation order, so the last entry is the top. Each
 * activity must add itself when created and remove itself when gone, since nothing here prunes the
 * list. backToActivity and exitApp read that order to finish activities from a given point upward,
 * or all of them at once.
 */
package com.fenvavex.mall.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in the order they were created (BaseActivity adds and removes
 * itself), to go back to one of them or to close the app.
 */
public class ActManager {

    private static ActManager instance;

    private final List<Activity> activities = new ArrayList<>();

    /**
     * Creates the single instance lazily under the class lock, so every caller shares the same
     * list.
     */
    public static synchronized ActManager Instance() {
        if (instance == null) {
            instance = new ActManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity above the topmost one of the given class, which comes back to the
     * front. When none of that class is open, it is started from the top activity.
     */
    public void backToActivity(Class<? extends Activity> cls) {
        // Scans from the top down, so the topmost matching activity is the one kept. getClass() ==
        // cls matches the exact class only, not subclasses. With [A, B, C, D] and B's class, C and
        // D are finished. With no activities open, nothing happens.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                // Finishes from a copy, so activities leaving the list during the loop cannot
                // disturb it.
                for (Activity above : new ArrayList<>(activities.subList(i + 1, activities.size()))) {
                    above.finish();
                }
                return;
            }
        }
        if (!activities.isEmpty()) {
            Activity top = activities.get(activities.size() - 1);
            top.startActivity(new Intent(top, cls));
        }
    }

    /**
     * Finishes every open activity and ends the process with the given exit code (1 after a
     * failed tamper check).
     */
    public void exitApp(int code) {
        // Works on a copy for the same reason, then clears the list before the process ends.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        System.exit(code);
    }
}
