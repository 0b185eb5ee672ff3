/*
 * Drives the snapshot manager screen under Robolectric, with snapshot folders written straight
 * into the app's files folder beforehand. saveSnapshot lays out one folder in the shape the screen
 * reads. openManager opens the screen in TemplateActivity, tab finds one filtered list inside it,
 * and pick taps a toolbar item and answers the document picker it starts. The tests list, delete
 * and open snapshots, export one to an archive and import it back, and import an archive whose
 * only entry climbs out of its folder.
 */
package app.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import ceui.lisa.activities.TemplateActivity;
import testsupport.TempDocumentsProvider;
import testsupport.TestSession;

/**
 * The snapshot manager lists the saved snapshots by type, newest first; a card's delete button removes its files,
 * and a tap opens the saved work from them; selected snapshots are exported to an archive and imported back from it.
 */
@RunWith(RobolectricTestRunner.class)
public class SnapshotManagerTest {

    /**
     * Writes data.json, illust.json and manifest.json under ShaftSnapshots/<id>. The manifest
     * names the other two through dataPath and illustJsonPath and carries the type that the tabs
     * filter on. The timestamp doubles as the work id. The title is pasted into the JSON
     * unescaped, so it may hold no quote or backslash.
     */
    private static File saveSnapshot(Context context, String id, String title, String type, long timestamp) throws Exception {
        File dir = new File(context.getFilesDir(), "ShaftSnapshots/" + id);
        // mkdirs returns false when the folder cannot be made or is already there, and either case
        // fails the test.
        assertTrue(dir.mkdirs());
        // This starred flag is read back later through getRecord().isStarred(), and byte for byte
        // after an import.
        Files.write(new File(dir, "data.json").toPath(), "{\"starred\":true}".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "illust.json").toPath(), ("{\"id\":" + timestamp + ",\"title\":\"" + title + "\"}").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "manifest.json").toPath(), ("{\"snapshotId\":\"" + id + "\",\"title\":\"" + title
                + "\",\"authorName\":\"Mira\",\"id\":" + timestamp + ",\"type\":\"" + type + "\",\"timestamp\":" + timestamp
                + ",\"dataPath\":\"data.json\",\"illustJsonPath\":\"illust.json\"}").getBytes(StandardCharsets.UTF_8));
        // Returned so a test can check the folder's removal or restore.
        return dir;
    }

    private static RefreshCallback tab(SnapshotManagerFragment page, String filter) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            // Objects.equals lets a null filter match the unfiltered tab, whose filter argument is
            // absent.
            if (f instanceof RefreshCallback && java.util.Objects.equals(f.requireArguments().getString("filter"), filter)) {
                return (RefreshCallback) f;
            }
        }
        // Fails the test instead of returning null when no tab has that filter.
        throw new AssertionError("no tab " + filter);
    }

    @Test
    public void savedSnapshotsAreListedByTypeDeletedAndOpened() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Timestamp 5001 is newer than 5000, so Harbour comes first in the newest-first list.
        File harbour = saveSnapshot(context, "snap_5001", "Harbour at Dawn", "illust", 5001L);
        saveSnapshot(context, "snap_5002", "Lighthouse Keeper", "manga", 5000L);
        Intent intent = new Intent(context, TemplateActivity.class).putExtra("dataType", "快照管理");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        SnapshotManagerFragment page = (SnapshotManagerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The adapters are read only after the title is on screen.
        TestSession.waitFor(() -> TestSession.shows(page.requireView(), "Harbour at Dawn"));

        RefreshCallback all = tab(page, null);
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals("Harbour at Dawn", all.getAdapter().getCurrentList().get(0).getTitle());
        assertEquals("Lighthouse Keeper", all.getAdapter().getCurrentList().get(1).getTitle());
        // Only snap_5001 has type illust in its manifest.
        RefreshCallback illust = tab(page, "illust");
        assertEquals(1, illust.getAdapter().getItemCount());
        assertEquals("snap_5001", illust.getAdapter().getCurrentList().get(0).getId());

        RecyclerView list = (RecyclerView) all.requireView();
        // Position 0 is Harbour, the newest card.
        SnapshotViewHolder card = (SnapshotViewHolder) list.findViewHolderForAdapterPosition(0);
        card.getBinding().deleteButton.performClick();
        // The list shrinks after the click, so the test waits for a count of 1.
        TestSession.waitFor(() -> all.getAdapter().getItemCount() == 1);
        assertEquals("Lighthouse Keeper", all.getAdapter().getCurrentList().get(0).getTitle());
        // The whole folder goes, while the other snapshot's files stay.
        assertFalse(harbour.exists());
        assertTrue(new File(context.getFilesDir(), "ShaftSnapshots/snap_5002/manifest.json").isFile());

        // A tap opens the saved work offline, from the snapshot's files.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records a started activity instead of launching it, so the detail intent is
        // launched by hand just below.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("作品详情", opened.getStringExtra("dataType"));
        Robolectric.buildActivity(TemplateActivity.class, opened).setup().visible();
        // The cache entry appears only once the detail screen has read the snapshot's files.
        TestSession.waitFor(() -> SnapshotCache.INSTANCE.getSnapshot("snap_5002") != null);
        assertEquals("Lighthouse Keeper", SnapshotCache.INSTANCE.getSnapshot("snap_5002").getIllust().getTitle());
        assertTrue(SnapshotCache.INSTANCE.getSnapshot("snap_5002").getRecord().isStarred());
    }

    private static SnapshotManagerFragment openManager(Context context) {
        Intent intent = new Intent(context, TemplateActivity.class).putExtra("dataType", "快照管理");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        return (SnapshotManagerFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Taps the manager's menu item [id]; the picker that it opens is answered with [file] (in the cache folder). */
    private static void pick(SnapshotManagerFragment page, int id, File file) {
        // Triggers the item as a tap would; the screen then starts a document picker for a result.
        page.getBinding().toolbar.getMenu().performIdentifierAction(id, 0);
        org.robolectric.shadows.ShadowActivity activity = Shadows.shadowOf(page.requireActivity());
        // Serves the file's folder so that the document Uri handed back resolves to that file.
        TempDocumentsProvider.serve(file.getParentFile());
        // Answers the picker request with RESULT_OK and the document Uri, as a real picker would.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(TempDocumentsProvider.documentOf(file.getName())));
    }

    @Test
    public void selectedSnapshotsAreExportedToAnArchiveAndImportedBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File harbour = saveSnapshot(context, "snap_5001", "Harbour at Dawn", "illust", 5001L);
        SnapshotManagerFragment page = openManager(context);
        TestSession.waitFor(() -> TestSession.shows(page.requireView(), "Harbour at Dawn"));

        // The toggle starts the export selection, a second tap selects every card.
        page.getBinding().toolbar.getMenu().performIdentifierAction(ceui.pixiv.pshaft.R.id.action_select_all_toggle, 0);
        page.getBinding().toolbar.getMenu().performIdentifierAction(ceui.pixiv.pshaft.R.id.action_select_all_toggle, 0);
        // Kept in the cache folder, which pick serves through the documents provider.
        File archive = new File(context.getCacheDir(), "snapshots.shaftsnap");
        pick(page, ceui.pixiv.pshaft.R.id.action_export_selected, archive);
        // Selection mode ends once the export is done, so this waits for the archive to be
        // written.
        TestSession.waitFor(() -> !page.getSelectionMode());

        // Removes the snapshot so the import must rebuild it from the archive alone.
        kotlin.io.FilesKt.deleteRecursively(harbour);
        pick(page, ceui.pixiv.pshaft.R.id.action_import_snapshots, archive);
        // First the files come back, then the list shows the title again.
        TestSession.waitFor(() -> new File(harbour, "manifest.json").isFile());
        TestSession.waitFor(() -> TestSession.shows(page.requireView(), "Harbour at Dawn"));
        assertEquals("{\"starred\":true}", new String(Files.readAllBytes(new File(harbour, "data.json").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void anArchiveEntryOutsideItsSnapshotFolderIsRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File archive = new File(context.getCacheDir(), "evil.shaftsnap");
        // One entry whose path, snap_1/../../evil.txt, leads two folders above its snapshot
        // folder.
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(archive))) {
            zip.putNextEntry(new java.util.zip.ZipEntry("snap_1/../../evil.txt"));
            zip.write(1);
            zip.closeEntry();
        }
        SnapshotManagerFragment page = openManager(context);
        pick(page, ceui.pixiv.pshaft.R.id.action_import_snapshots, archive);
        // Waits for any toast, then checks below that it reports the failed import.
        TestSession.waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Import failed"));
        // Resolved under files/ShaftSnapshots, where snapshot folders live, the entry's path would
        // land at files/evil.txt, so that file must not exist.
        assertFalse(new File(context.getFilesDir(), "evil.txt").exists());
    }
}
