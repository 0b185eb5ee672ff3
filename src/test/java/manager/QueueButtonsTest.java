package manager;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.pshaft.R;
import standin.content.ContentServer;
import testsupport.TestSession;

/**
 * The download queue page's buttons follow the queue (CoroutineTask case 7): with only a failed row
 * left, "Retry failed" is on and "Start" is off.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueButtonsTest {

    private final ContentServer server = ContentServer.start(0);

    @Before
    @After
    public void forgetTheQueueEngine() throws ReflectiveOperationException {
        TestSession.forgetQueueEngine();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aFailedRowTurnsRetryOnAndStartOff() throws Exception {
        TestSession.queueDownload(5002, server.baseUrl() + "img/illust/999999/p0_original.png");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "下载管理");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, open).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        TestSession.waitFor(1000, () -> {
            Button start = root.findViewById(R.id.queue_start);
            Button retry = root.findViewById(R.id.queue_retry);
            return start != null && retry != null && !start.isEnabled() && retry.isEnabled();
        });
    }
}
