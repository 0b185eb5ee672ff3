package ceui.lisa.start;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;

import ceui.lisa.activities.MainActivity;
import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.fragments.LoginViewModel;
import ceui.lisa.fragments.ViewModelSuspendBlock;
import session.SessionHolder;
import standin.content.ContentServer;
import standin.shaft.ShaftServer;
import standin.translate.TranslatorServer;

/**
 * The README's start command, not a test: Robolectric plays the phone. It starts the app as the
 * launcher would (the manifest's Application, then MainActivity) or, given -Dopen=NAME, the
 * TemplateActivity page of that dataType, or the activity of that class name. -Dsignin=TOKEN first
 * signs in with that refresh token as the sign-in screen's token dialog does; -Dpages=URL,URL gives
 * the opened page the "pages" extra that the artwork screen hands the image viewer ({base} stands
 * for the stand-in's base URL); -Dextras=KEY=VALUE;KEY=VALUE adds extras (numbers as Int); -Dwidget=PROVIDER
 * places that home-screen widget and pictures it instead of the screen; -Dwait=MS lets the page load that long;
 * -Dpress=TEXT>ITEM then long-presses the row that shows TEXT and picks ITEM of the menu that opens. It writes the screen to -Dpng
 * (target/screen.png) and prints the texts on it (and on a dialog that shows).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Every client takes its base URL from one setting: it points at the stand-in servers here.
        ContentServer content = ContentServer.start(0);
        ShaftServer.attach(content);
        TranslatorServer.attach(content.http());
        // The model host: the tiny models that the manga translation's prep (漫画翻译准备) and the
        // background-removal model page (抠图模型下载) fetch.
        standin.models.ModelServer models = standin.models.ModelServer.attach(content.http());
        testsupport.TinyModels.serveTranslationModels(models);
        testsupport.TinyModels.serveRembgModels(models);
        // The host starts no content provider at launch: androidx.startup's (WorkManager) is started here.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        // Nor has it the device's media store, where downloads go: a stand-in over its shared storage.
        testsupport.TempMediaStore.serve();
        // Its default network has no internet capability, for which the action queue waits.
        testsupport.TestSession.goOnline();
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        String token = System.getProperty("signin", "").trim();
        if (!token.isEmpty()) {
            LoginViewModel login = new LoginViewModel();
            login.loginJob = vi.a0_2.y(ViewModelKt.getViewModelScope(login), null,
                    new ViewModelSuspendBlock(token, login, null, 9), 3);
            for (int i = 0; i < 500 && login.getSignedIn().getValue() == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            System.out.println("signed in: " + SessionHolder.isActive() + ", user " + SessionHolder.currentUserId());
        }
        String open = System.getProperty("open", "").trim();
        Intent intent;
        if (open.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else if (open.contains(".")) {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(open));
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                    .putExtra(TemplateActivity.EXTRA_FRAGMENT, open);
        }
        String pages = System.getProperty("pages", "").trim();
        if (!pages.isEmpty()) {
            intent.putStringArrayListExtra("pages",
                    new java.util.ArrayList<>(java.util.Arrays.asList(pages.replace("{base}", content.baseUrl()).split(","))));
        }
        String work = System.getProperty("work", "").trim();
        if (!work.isEmpty()) {
            // As a list row hands a work to the page that it opens: fetched through the app's API
            // client, kept in the object store, its id in the extra "illust id".
            long id = Long.parseLong(work);
            ceui.pixiv.api.PixivApiHolder.INSTANCE.reset();
            app.network.response.IllustDetail detail = (app.network.response.IllustDetail) kotlinx.coroutines.BuildersKt.runBlocking(
                    kotlinx.coroutines.Dispatchers.getIO(), (scope, continuation) -> ceui.pixiv.api.PixivApiHolder.getApi().getIllust(id, continuation));
            store.ObjectStore.put(id, detail.getIllust());
            intent.putExtra("illust id", id);
        }
        for (String pair : System.getProperty("extras", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                if (value.matches("-?\\d+L")) intent.putExtra(pair.substring(0, eq), Long.parseLong(value.substring(0, value.length() - 1)));
                else if (value.matches("-?\\d+")) intent.putExtra(pair.substring(0, eq), Integer.parseInt(value));
                else intent.putExtra(pair.substring(0, eq), value);
            }
        }
        Class<? extends Activity> type = open.contains(".")
                ? Class.forName(open).asSubclass(Activity.class)
                : open.isEmpty() ? MainActivity.class : TemplateActivity.class;
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        String widget = System.getProperty("widget", "").trim();
        int widgetId = widget.isEmpty() ? 0 : placeWidget(widget);
        for (long end = System.currentTimeMillis() + Long.getLong("wait", 0L); System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        String press = System.getProperty("press", "").trim();
        if (!press.isEmpty()) {
            // As a user's long press on a list's row, then a tap on the menu's item; the page that it opens is pictured.
            String[] parts = press.split(">");
            testsupport.TestSession.pressAndPick(activity, parts[0].trim(), parts.length > 1 ? parts[1].trim() : null);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // Frames come as the clock moves on, so that a repeating animation (the slideshow's) lets the looper idle.
            org.robolectric.shadows.ShadowChoreographer.setPaused(true);
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
            }
            // The page loads for -Dwait ms, the clock moving on with it.
            for (long end = System.currentTimeMillis() + Long.getLong("wait", 0L); System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        }

        View root = widget.isEmpty() ? activity.getWindow().getDecorView()
                : org.robolectric.Shadows.shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(widgetId);
        int height = widget.isEmpty() ? 1920 : 540;
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
        Bitmap bitmap = Bitmap.createBitmap(1080, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + png, e);
        }
        System.out.println("screen of " + activity.getClass().getName() + " written to " + png);
        printTexts(root);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) printTexts(dialog.getWindow().getDecorView());
    }

    /** Places a widget of the provider class [provider] as a launcher would, with the initial layout of its widget info; its id. */
    private static int placeWidget(String provider) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Class<? extends AppWidgetProvider> type = Class.forName(provider).asSubclass(AppWidgetProvider.class);
        android.content.pm.ActivityInfo receiver = app.getPackageManager().getReceiverInfo(
                new android.content.ComponentName(app, type), android.content.pm.PackageManager.GET_META_DATA);
        android.content.res.XmlResourceParser info = app.getResources().getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        while (info.getEventType() != org.xmlpull.v1.XmlPullParser.START_TAG) info.next();
        int layout = info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
        return org.robolectric.Shadows.shadowOf(AppWidgetManager.getInstance(app)).createWidget(type, layout);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
