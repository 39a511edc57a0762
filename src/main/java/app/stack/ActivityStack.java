/*
 * Keeps a list of activities in the order they were added. BaseActivity adds itself on create and
 * removes itself on destroy. finishAll finishes every listed activity, then empties the list.
 */
package app.stack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    public List<Activity> activityList = new ArrayList<>();


    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        // Null is ignored; duplicates are kept.
        if (activity != null) {
            activityList.add(activity);
        }
    }

    /**
     * Drops a destroyed Activity, so the list holds only live ones.
     */
    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 完全退出应用
     */
    public void finishAll() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }

}
