package ceui.pixiv.actions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ceui.lisa.database.AppDatabase;
import ceui.lisa.database.IllustDownloadingEntity;
import testsupport.TestSession;

/**
 * The once-only start-up step (StartupTask 6, block kind 2) restores the downloads in progress
 * of the signed-in account (DeferredActionRunnable's last kind) and then says so (StartupTask 7).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadRecordRestoreTest {

    @Test
    public void theStartUpStepRestoresTheDownloadsInProgressAndSaysSo() throws Exception {
        TestSession.signIn(1001L, "token-of-1001");
        IllustDownloadingEntity row = new IllustDownloadingEntity();
        row.setFileName("5001_p0.png");
        row.setUuid("restore-1");
        row.setTaskGson("{}");
        AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).appDao().insertDownloading(row);

        new DownloadViewModel(2, 2, null).invoke(null, null);
        TestSession.waitFor(() -> "下载记录恢复成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
