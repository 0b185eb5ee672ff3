/*
 * Runs one of several independent start-up jobs, chosen by the taskId given at construction, each
 * time run() is called. The jobs read static values, toggle an idle handler on the current looper,
 * initialise the Cronet network stack under trace sections, add a search launcher shortcut, keep
 * the looper alive through a list of known crashes, launch a one-time coroutine or show a message.
 * This class keeps no state besides taskId; everything a case touches lives in static fields of
 * other classes, so repeat runs are governed by each case's own checks.
 */
package app.scheduler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import app.concurrent.CoroutineBuilders;
import common.AppContext;
import app.init.StartupOptions;
import analytics.AnalyticsHolder;
import app.looper.IdleCallback;
import app.net.ApiResult;
import app.solbetor.WithheldWordFilter;
import app.shortcut.ShortcutEntry;
import app.shortcut.ShortcutStore;
import app.startup.StartupState;
import app.ui.listener.GenderSelectListener;
import app.ui.listener.NavigationClickListener;
import app.dialog.DialogUtils;
import app.util2.TraceUtil;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.fragments.FilterPredicate;
import ceui.pixiv.actions.DownloadViewModel;
import ceui.pixiv.pshaft.R;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import internal.J.N;

import java.util.List;

import org.chromium.net.NetworkChangeNotifier;
import org.chromium.net.impl.CronetLibraryLoader;

public final class StartupTask implements Runnable {
    public final int taskId;

    public StartupTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                {
                    // Only reads the static field and discards it. When the field is not a
                    // compile-time constant, this read initialises the receiver class.
                    int receiverField = AlarmManagerSchedulerBroadcastReceiver.a;
                    return;
                }
            case 1:
                {
                    boolean enabled = N.MnfJQqTB();
                    IdleCallback current = IdleCallback.instance;
                    // Syncs the single IdleCallback with the flag: it installs one when enabled
                    // and none exists, and removes and clears it when disabled and one exists. The
                    // other two combinations leave it as it is. Looper.myQueue() needs a Looper on
                    // the calling thread.
                    if (current == null && enabled) {
                        IdleCallback.instance = new IdleCallback();
                        Looper.myQueue().addIdleHandler(IdleCallback.instance);
                    } else if (current != null && !enabled) {
                        Looper.myQueue().removeIdleHandler(IdleCallback.instance);
                        IdleCallback.instance = null;
                    }
                    return;
                }
            case 2:
                {
                    Object lock = CronetLibraryLoader.a;
                    // Each trace section is closed on both the normal and the exceptional path.
                    TraceUtil.beginSection("CronetLibraryLoader#initializeOnInitThread");
                    // The outer section wraps all of the initialisation. The two inner sections
                    // run one after the other, and each ends before the next begins.
                    try {
                        // Order matters here: the listeners are set up first, then g is opened,
                        // then NetworkChangeNotifier is initialised and given the ApiResult.
                        GenderSelectListener.init(StartupOptions.INSTANCE, NavigationClickListener.DEFAULT);
                        CronetLibraryLoader.g.open();
                        NetworkChangeNotifier.init();
                        ApiResult apiResult = new ApiResult(2);
                        NetworkChangeNotifier networkChangeNotifier = NetworkChangeNotifier.f;
                        networkChangeNotifier.d(true, apiResult, false);
                        // initResult is taken before the wait but handed to N.MROCxiBo only after
                        // f.block() returns, so the native call always follows the wait.
                        int initResult = CronetLibraryLoader.b();
                        TraceUtil.beginSection("CronetLibraryLoader#initializeOnInitThread waiting on library load");
                        try {
                            CronetLibraryLoader.f.block();
                        } catch (Throwable e) {
                            try {
                                Trace.endSection();
                            } catch (Throwable suppressed) {
                                // If ending the section also fails, that failure is attached as
                                // suppressed, so the original throwable still reaches the outer
                                // catch, which ends the outer section.
                                e.addSuppressed(suppressed);
                            }
                            throw e;
                        }
                        Trace.endSection();
                        TraceUtil.beginSection("CronetLibraryLoader#ensureInitialized calling cronetInitOnInitThread");
                        try {
                            N.MROCxiBo(initResult);
                        } catch (Throwable e) {
                            try {
                                Trace.endSection();
                            } catch (Throwable suppressed) {
                                e.addSuppressed(suppressed);
                            }
                            throw e;
                        }
                        Trace.endSection();
                    } catch (Throwable e) {
                        try {
                            Trace.endSection();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    Trace.endSection();
                    return;
                }
            case 3:
                {
                    // Fetches the words list and its size only for the side effect of producing
                    // the list; the size is discarded.
                    WithheldWordFilter filter = WithheldWordFilter.INSTANCE;
                    ((List) WithheldWordFilter.words.getValue()).size();
                    return;
                }
            case 4:
                // Dynamic app shortcuts need API 25, so older devices skip this case entirely.
                if (Build.VERSION.SDK_INT >= 25) {
                    Context app = Shaft.sContext;
                    try {
                        // When any shortcut from ShortcutStore matches FilterPredicate(4), the
                        // case ends without adding anything.
                        if (ShortcutStore.getShortcuts(app).stream().anyMatch(new FilterPredicate(4))) {
                            return;
                        }
                        Intent shortcutInfo = new Intent(app, TemplateActivity.class);
                        shortcutInfo.setAction("android.intent.action.VIEW");
                        shortcutInfo.putExtra("dataType", "搜索");

                        IconCompat sourceIcon = null;
                        // On API 26+ it first tries the launcher bitmap; below 26, or when that
                        // attempt throws, it uses the round launcher mipmap.
                        if (Build.VERSION.SDK_INT >= 26) {
                            try {
                                Bitmap adaptive = DialogUtils.getLauncherBitmap(app);
                                PorterDuff.Mode bmpToAdaptiveIcon = PorterDuff.Mode.SRC_IN; // IconCompat.DEFAULT_TINT_MODE
                                // getClass() throws NullPointerException for a null bitmap, and
                                // the catch below turns that into the resource fallback.
                                adaptive.getClass();
                                sourceIcon = IconCompat.createWithBitmap(adaptive);
                            } catch (Exception ignored) {
                            }
                        }
                        if (sourceIcon == null) {
                            sourceIcon = IconCompat.createWithResource(app, R.mipmap.ic_launcher_round);
                        }
                        ShortcutEntry builder = new ShortcutEntry();
                        builder.context = app;
                        builder.id = "search";
                        builder.label = app.getString(R.string.search);
                        builder.longLabel = app.getString(R.string.search);
                        builder.icon = sourceIcon;
                        builder.intents = new Intent[]{shortcutInfo};
                        // These checks throw IllegalArgumentException, which the outer catch logs
                        // as a warning, so no shortcut is pushed and run() still returns normally.
                        if (TextUtils.isEmpty(builder.label)) {
                            throw new IllegalArgumentException("Shortcut must have a non-empty label");
                        }
                        if (builder.intents == null || builder.intents.length == 0) {
                            throw new IllegalArgumentException("Shortcut must have an intent");
                        }
                        ShortcutStore.pushShortcut(app, builder);
                    } catch (Throwable throwable) {
                        // Any failure while building or pushing the shortcut is only logged, so
                        // the start-up work goes on.
                        Log.w("ShortcutHelper", "addAppShortcuts failed", throwable);
                    }
                }
                return;
            case 5:
                {
                    // Keeps the main looper running after known, harmless framework crashes.
                    while (true) {
                        try {
                            Looper.loop();
                        } catch (Throwable unknownCallingPackage) {
                            // Each branch matches one known crash by exception type, message text
                            // and, for some, a class name found in its stack trace; a match logs
                            // and continue re-enters Looper.loop(). The casts to RuntimeException
                            // hold because every type tested before them is a RuntimeException.
                            if (unknownCallingPackage instanceof SecurityException
                                    && unknownCallingPackage.getMessage() != null
                                    && unknownCallingPackage.getMessage().contains("Unknown calling package name")) {
                                Object[] args = new Object[0];
                                AnalyticsHolder.INSTANCE.getClass();
                                AnalyticsHolder.log(args);
                                continue;
                            } else if (unknownCallingPackage instanceof SecurityException
                                    && unknownCallingPackage.getMessage() != null
                                    && unknownCallingPackage.getMessage().contains("OBSERVE_GRANT_REVOKE_PERMISSIONS")
                                    && Shaft.stackContains((RuntimeException) unknownCallingPackage, "com.google.android.gms")) {
                                Object[] args = new Object[0];
                                AnalyticsHolder.INSTANCE.getClass();
                                AnalyticsHolder.log(args);
                                continue;
                            } else if (unknownCallingPackage instanceof RuntimeException
                                    && unknownCallingPackage.getMessage() != null
                                    && unknownCallingPackage.getMessage().contains("trying to draw too large")) {
                                Object[] args = new Object[0];
                                AnalyticsHolder.INSTANCE.getClass();
                                AnalyticsHolder.log(args);
                                continue;
                            } else if (unknownCallingPackage instanceof NullPointerException
                                    && unknownCallingPackage.getMessage() != null
                                    && unknownCallingPackage.getMessage().contains("Bitmap.isRecycled()")
                                    && Shaft.stackContains((RuntimeException) unknownCallingPackage, "com.bumptech.glide.load.resource.gif.GifDrawable")) {
                                Object[] args = new Object[0];
                                AnalyticsHolder.INSTANCE.getClass();
                                AnalyticsHolder.log(args);
                                continue;
                            } else if (unknownCallingPackage instanceof NullPointerException
                                    && Shaft.stackContains((RuntimeException) unknownCallingPackage, "android.widget.Magnifier")) {
                                Object[] args = new Object[0];
                                AnalyticsHolder.INSTANCE.getClass();
                                AnalyticsHolder.log(args);
                                continue;
                            } else if (unknownCallingPackage instanceof IndexOutOfBoundsException
                                    && unknownCallingPackage.getMessage() != null
                                    && unknownCallingPackage.getMessage().contains("Inconsistency detected")
                                    && Shaft.stackContains((RuntimeException) unknownCallingPackage, "androidx.recyclerview.widget.RecyclerView")) {
                                Object[] args = new Object[0];
                                AnalyticsHolder.INSTANCE.getClass();
                                AnalyticsHolder.log(args);
                                continue;
                            } else if (unknownCallingPackage instanceof IllegalStateException
                                    && unknownCallingPackage.getMessage() != null
                                    && unknownCallingPackage.getMessage().contains("Drag shadow dimensions must be positive")) {
                                Object[] args = new Object[0];
                                AnalyticsHolder.INSTANCE.getClass();
                                AnalyticsHolder.log(args);
                                continue;
                            } else if (unknownCallingPackage.getMessage() != null
                                    && unknownCallingPackage.getMessage().contains("shell-induced crash")) {
                                Object[] args = new Object[0];
                                AnalyticsHolder.INSTANCE.getClass();
                                AnalyticsHolder.log(args);
                                continue;
                            }
                            // An unmatched throwable goes to the default uncaught handler if one
                            // is set; if none is set, it is dropped.
                            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                            if (defaultHandler != null) {
                                defaultHandler.uncaughtException(Thread.currentThread(), unknownCallingPackage);
                            }
                        }
                        // Reached when Looper.loop() returns normally or after an unmatched
                        // throwable. That throwable is never rethrown, and the loop ends here.
                        return;
                    }
                }
            case 6:
                // compareAndSet lets only the first run that flips started from false to true
                // launch the coroutine; later runs, on any thread, do nothing.
                if (StartupState.started.compareAndSet(false, true)) {
                    DownloadViewModel task = new DownloadViewModel(2, 2, null);
                    CoroutineBuilders.launch(StartupState.scope, null, task, 3);
                }
                return;
            // Any other taskId, negative ones included, only shows this fixed message.
            default:
                AppContext.showMessage("下载记录恢复成功");
                return;
        }
    }
}
