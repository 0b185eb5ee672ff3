package ceui.lisa.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import ceui.lisa.utils.Settings;

/**
 * The application: holds what the whole app reads, the context, the settings and the JSON mapper.
 */
public class Shaft extends Application {

    /** The preferences key under which the settings are kept, as JSON. */
    public static final String SETTINGS_KEY = "settings";

    public static Shaft instance;
    public static Context sContext;
    public static Settings sSettings;
    public static SharedPreferences sPreferences;
    public static final Gson sGson = new Gson();

    /** The activity in front, kept by the activity lifecycle callbacks. */
    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sContext = this;
        sPreferences = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String saved = sPreferences.getString(SETTINGS_KEY, null);
        sSettings = saved == null ? new Settings() : sGson.fromJson(saved, Settings.class);
    }

    /** Whether the stack trace of error names the class className. */
    public static boolean stackContains(Throwable error, String className) {
        for (StackTraceElement element : error.getStackTrace()) {
            if (element.getClassName().startsWith(className)) {
                return true;
            }
        }
        return false;
    }

    /** The app's task stacks, for the logs: each task's base and top activity and its size. */
    public static String activityStackInfo() {
        ActivityManager manager = (ActivityManager) sContext.getSystemService(Context.ACTIVITY_SERVICE);
        StringBuilder info = new StringBuilder();
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
            info.append('[')
                    .append(taskInfo.baseActivity == null ? "?" : taskInfo.baseActivity.getShortClassName())
                    .append(" .. ")
                    .append(taskInfo.topActivity == null ? "?" : taskInfo.topActivity.getShortClassName())
                    .append(", ").append(taskInfo.numActivities).append(']');
        }
        return info.toString();
    }
}
