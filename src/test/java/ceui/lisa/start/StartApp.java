package ceui.lisa.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;

import ceui.lisa.activities.MainActivity;
import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import standin.content.ContentServer;
import standin.shaft.ShaftServer;

/**
 * The README's start command, not a test: Robolectric plays the phone. It starts the app as the
 * launcher would (the manifest's Application, then MainActivity) or, given -Dopen=NAME, the
 * TemplateActivity page of that dataType, or the activity of that class name. It writes the screen
 * to -Dpng (target/screen.png) and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Every client takes its base URL from one setting: it points at the stand-in servers here.
        ContentServer content = ContentServer.start(0);
        ShaftServer.attach(content);
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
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
        Class<? extends Activity> type = open.contains(".")
                ? Class.forName(open).asSubclass(Activity.class)
                : open.isEmpty() ? MainActivity.class : TemplateActivity.class;
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + png, e);
        }
        System.out.println("screen of " + activity.getClass().getName() + " written to " + png);
        printTexts(root);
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
