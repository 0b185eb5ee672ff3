package testsupport;

import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.network.response.Account;
import session.SessionHolder;

/** What the tests against the stand-ins share: signing an account in, and waiting on the main looper. */
public final class TestSession {

    private TestSession() {
    }

    /**
     * Starts the content stand-in with the app server's beside it and points the app's base URL at
     * them, signed out (the launcher's pages load from both).
     */
    public static standin.content.ContentServer standIns() {
        standin.content.ContentServer content = standin.content.ContentServer.start(0);
        standin.shaft.ShaftServer.attach(content);
        ceui.lisa.activities.Shaft.sSettings.setAppApiProxy(content.baseUrl());
        ceui.pixiv.api.PixivApiHolder.INSTANCE.reset();
        SessionHolder.saveAccount(null);
        return content;
    }

    /** Makes [uid], with the access token [token], the signed-in account. */
    public static void signIn(long uid, String token) {
        Account account = new Account();
        account.setAccessToken(token);
        Account.User user = new Account.User();
        user.setId(uid);
        account.setUser(user);
        SessionHolder.saveAccount(account);
    }

    /** Signs Mira in at the content stand-in [server]. */
    public static void signInAsMira(standin.content.ContentServer server) throws java.io.IOException {
        signIn(server, "standin-refresh-mira");
    }

    /** Signs in at the content stand-in [server]: the account is its token endpoint's answer to [refreshToken]. */
    public static void signIn(standin.content.ContentServer server, String refreshToken) throws java.io.IOException {
        okhttp3.Request token = new okhttp3.Request.Builder().url(server.baseUrl() + "auth/token").post(new okhttp3.FormBody.Builder()
                .add("grant_type", "refresh_token").add("refresh_token", refreshToken).build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(token).execute()) {
            SessionHolder.saveAccount(ceui.lisa.activities.Shaft.sGson.fromJson(response.body().string(), Account.class));
        }
    }

    /** Runs the main looper until [done] holds, for about five seconds at most; fails if it never does. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(500, done);
    }

    /** Like {@link #waitFor(BooleanSupplier)}, trying [tries] times 10 ms apart. */
    public static void waitFor(int tries, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Whether a text view under [view] shows exactly [text]. */
    public static boolean shows(android.view.View view, String text) {
        return find(view, text) != null;
    }

    /** The first text view under [view] that shows exactly [text]; null when none does. */
    public static android.view.View find(android.view.View view, String text) {
        return find(view, v -> v instanceof android.widget.TextView && String.valueOf(((android.widget.TextView) v).getText()).equals(text));
    }

    /** The first view of [type] under [view]; null when none is. */
    public static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        return type.cast(find(view, (java.util.function.Predicate<android.view.View>) type::isInstance));
    }

    /** The first view under [view], itself included, that [match] takes; null when none does. */
    public static android.view.View find(android.view.View view, java.util.function.Predicate<android.view.View> match) {
        if (match.test(view)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view of [dialog] that shows [text], or its clickable parent. */
    public static void tap(android.app.Dialog dialog, String text) {
        android.view.View view = find(dialog.getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (android.view.View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps item [which] of the list dialog shown last. */
    public static void pick(int which) {
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    /**
     * As a user's long press on the row of [activity] that shows [title], then a tap on the entry
     * [entry] of the menu that opens (none where it is null); the menu's entries.
     */
    public static java.util.List<String> pressAndPick(android.app.Activity activity, String title, String entry) {
        android.view.View row = find(activity.getWindow().getDecorView(), title);
        while (!row.isLongClickable()) row = (android.view.View) row.getParent();
        assertTrue(row.performLongClick());
        android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        java.util.List<String> entries = new java.util.ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) entries.add(String.valueOf(items.getItemAtPosition(i)));
        if (entry != null) items.performItemClick(null, entries.indexOf(entry), entries.indexOf(entry));
        ShadowLooper.idleMainLooper();
        return entries;
    }

    /** Robolectric's default network has no INTERNET capability: the device is made online (the action queue waits for it). */
    public static void goOnline() {
        android.net.ConnectivityManager cm = org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Starts WorkManager for this test's application, as androidx.startup's provider does at launch:
     * WorkManager keeps one instance a process, so the one that an earlier test's application started is dropped first.
     */
    public static void startWorkManager() throws ReflectiveOperationException {
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            java.lang.reflect.Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
            instance.setAccessible(true);
            instance.set(null, null);
        }
        androidx.work.WorkManager.initialize(org.robolectric.RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().build());
    }

    /** Closes the app's database and opens it anew from its files, as the next start of the app does. */
    public static ceui.lisa.database.AppDatabase restartDatabase() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = ceui.lisa.database.AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ceui.lisa.database.AppDatabase old = (ceui.lisa.database.AppDatabase) instance.get(null);
        if (old != null) old.close();
        instance.set(null, null);
        return ceui.lisa.database.AppDatabase.getAppDatabase(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /**
     * Builds the sign-in client anew on the current base URL setting, as the next start of the app does
     * (auth.OAuthUtils builds it once a process, on the setting of its first use, which may be an earlier test's server).
     */
    public static void restartSignInClient() throws ReflectiveOperationException {
        java.lang.reflect.Field lazy = auth.OAuthUtils.class.getDeclaredField("lazyClient");
        lazy.setAccessible(true);
        java.lang.reflect.Field value = Class.forName("kotlin.SynchronizedLazyImpl").getDeclaredField("_value");
        value.setAccessible(true);
        // AuthConfig.default(), which Java can't name.
        auth.AuthConfig config = (auth.AuthConfig) auth.AuthConfig.class.getMethod("default").invoke(null);
        value.set(lazy.get(null), new auth.AuthClient(config, new okhttp3.OkHttpClient(), new app.emoji.Bridge(8)));
    }

    /** Queues work [illustId] (titled "Harbour", one page at [original]) in download_queue as PENDING; returns its row id. */
    public static long queueDownload(long illustId, String original) {
        String gson = "{\"id\":" + illustId + ",\"title\":\"Harbour\",\"page_count\":1,\"image_urls\":{\"original\":\"" + original + "\"}}";
        ceui.lisa.database.AppDatabase db = ceui.lisa.database.AppDatabase.getAppDatabase(org.robolectric.RuntimeEnvironment.getApplication());
        return (Long) androidx.room.util.DBUtil.performBlocking(db, false, true, connection -> {
            try (androidx.sqlite.SQLiteStatement stmt = connection.prepare("INSERT INTO download_queue (illustId, type, seq,"
                    + " sourceTag, status, retryCount, createdAt, illustGson) VALUES (?, 'illust', 0, 'test', 'PENDING', 0, 1, ?)")) {
                stmt.bindLong(1, illustId);
                stmt.bindText(2, gson);
                stmt.step();
            }
            try (androidx.sqlite.SQLiteStatement id = connection.prepare("SELECT last_insert_rowid()")) {
                id.step();
                return id.getLong(0);
            }
        });
    }

    /** Drops the process-wide download queue engine, which a page made on an earlier test's application, and stops it. */
    public static void forgetQueueEngine() throws ReflectiveOperationException {
        java.lang.reflect.Field manager = y3.w_2.class.getDeclaredField("manager");
        manager.setAccessible(true);
        stopQueue((app.selvivo.QueueDownloadManager) manager.get(y3.w_2.a));
        manager.set(y3.w_2.a, null);
    }

    /** Stops [queue]'s passes, so that it takes no row of a later test's queue (the database outlives a test). */
    public static void stopQueue(app.selvivo.QueueDownloadManager queue) throws ReflectiveOperationException {
        if (queue == null) return;
        java.lang.reflect.Field scope = app.selvivo.QueueDownloadManager.class.getDeclaredField("scope");
        scope.setAccessible(true);
        kotlinx.coroutines.CoroutineScopeKt.cancel((kotlinx.coroutines.CoroutineScope) scope.get(queue), null);
    }
}
