package ceui.lisa.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import androidx.room.Room;

import com.google.android.gms.internal.measurement.k4;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import analytics.AnalyticsHolder;
import app.history.EventStore;
import app.scheduler.StartupTask;
import ceui.lisa.utils.Settings;
import ceui.pixiv.actions.AccountOnlineReportOutbox;
import ceui.pixiv.actions.Outbox;
import ceui.pixiv.actions.TelemetryService;
import app.shaft.ShaftHolder;
import config.RemoteAppConfig;
import ceui.pixiv.actions.ActionQueueStarter;
import ceui.pixiv.db.AppDatabase2;
import ceui.pixiv.events.EventReporter;
import ceui.pixiv.services.ServicesProvider;

/**
 * The application: holds what the whole app reads, the context, the settings and the JSON mapper,
 * and hands its screens the second database and the service client (ServicesProvider).
 */
public class Shaft extends Application implements ServicesProvider, ShaftHolder {

    /** The preferences key under which the settings are kept, as JSON. */
    public static final String SETTINGS_KEY = "settings";

    /** The file name of the second database (AppDatabase2). */
    public static final String DATABASE2_NAME = "database2.db";

    public static Shaft instance;
    public static Context sContext;
    public static Settings sSettings;
    public static SharedPreferences sPreferences;
    public static final Gson sGson = new Gson();

    /** The activity in front, kept by the activity lifecycle callbacks. */
    public Activity currentActivity;

    /** The app's log. */
    public final AnalyticsHolder logger = AnalyticsHolder.INSTANCE;

    private volatile AppDatabase2 database;
    private EventStore eventStore;
    private EventStore discoveryStore;
    private final k4 serviceClient = new k4();

    /** The app server's outbox that the borrowed-account search is built over (app.solbetor.ShaftInfoSupplier). */
    public final Outbox sharedClient = AccountOnlineReportOutbox.INSTANCE.getOutbox();
    /** The borrowed-account search's telemetry. */
    public final TelemetryService sharedStore = new TelemetryService("");
    /** The remote config that the borrowed-account search reads. */
    public final RemoteAppConfig sharedScope = RemoteAppConfig.INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sContext = this;
        // The activity tracker: currentActivity and the activity log lines.
        registerActivityLifecycleCallbacks(new app.lifecycle.ActivityLifecycleHandler(1, this));
        MMKV.initialize(this);
        sPreferences = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String saved = sPreferences.getString(SETTINGS_KEY, null);
        sSettings = saved == null ? new Settings() : sGson.fromJson(saved, Settings.class);
        // The kept theme mode and language apply from the start.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(sSettings.getThemeOption().nightMode);
        language.LocaleManager.apply();
        EventReporter.start();
        AccountOnlineReportOutbox.start();
        ActionQueueStarter.start(this);
        runStartupSteps();
    }

    /**
     * The start-up steps (StartupTask ids 0-6), each once: 0, 1 (needs this thread's Looper) and 6
     * (launches the download-record restore) here; the networking init (2), the word-list preload
     * (3) and the launcher shortcut (4) in that order on one background thread. The crash guard (5),
     * a loop nested in the main looper's, is not started: under the host here (Robolectric) the
     * main looper runs on the test's thread, where a nested loop never returns.
     */
    private void runStartupSteps() {
        new StartupTask(0).run();
        new StartupTask(1).run();
        java.util.concurrent.ExecutorService startup = java.util.concurrent.Executors.newSingleThreadExecutor();
        startup.execute(new StartupTask(2));
        startup.execute(new StartupTask(3));
        startup.execute(new StartupTask(4));
        startup.shutdown();
        new StartupTask(6).run();
    }

    /** The second database, opened on the first call; every call returns the same instance. */
    @Override
    public AppDatabase2 getDatabase() {
        AppDatabase2 db = database;
        if (db == null) {
            synchronized (this) {
                db = database;
                if (db == null) {
                    db = Room.databaseBuilder(getApplicationContext(), AppDatabase2.class, DATABASE2_NAME)
                            .allowMainThreadQueries()
                            .build();
                    database = db;
                }
            }
        }
        return db;
    }

    /** The browsing history: the works and users opened lately, newest first. */
    public synchronized EventStore getEventStore() {
        if (eventStore == null) {
            eventStore = new EventStore(new File(getFilesDir(), "event_history.json"), 500);
        }
        return eventStore;
    }

    /** The search history of the discovery pages: the words searched lately, newest first. */
    public synchronized EventStore getDiscoveryStore() {
        if (discoveryStore == null) {
            discoveryStore = new EventStore(new File(getFilesDir(), "discovery_history.json"), 100);
        }
        return discoveryStore;
    }

    @Override
    public k4 getServiceClient() {
        return serviceClient;
    }

    /** The app's default key-value store. */
    public static MMKV getPrefs() {
        return MMKV.defaultMMKV();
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
