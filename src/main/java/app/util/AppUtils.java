package app.util;

import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import app.network.response.Illust;
import app.queue.db.ActionEntity;
import app.queue.db.ActionQueueQuery;
import app.queue.db.WorkSpecDao;
import kotlin.coroutines.Continuation;
import timber.log.Timber;

/** Helpers of the binding layer for works. */
public final class AppUtils {
    private AppUtils() {
    }

    /** A work that stands only for a picture at url (so that a card can show it like a work's). */
    public static Illust createPlaceholderIllust(String url) {
        Illust illust = new Illust();
        illust.setImageUrls(new Illust.ImageUrls(url));
        return illust;
    }

    /** Opens url in the browser from fragment; nothing happens when no app can show it. */
    public static void openUrl(Fragment fragment, String url) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException e) {
            // No browser on the device.
        }
    }

    /** Writes message to the app's log. */
    public static void log(String message) {
        Timber.tag("AppUtils").d(message);
    }

    /** Shows the string resId in a short toast. */
    public static void toast(int resId) {
        common.AppContext.INSTANCE.showToast(resId);
    }

    /**
     * Keeps the newest keep (at least 1) queued actions of owner and deletes the older ones;
     * answers how many were deleted.
     */
    public static Object runWithDao(WorkSpecDao dao, String owner, int keep) {
        // DatabaseQueryFunction opcode 22: the owner's queued actions, whatever their status.
        int count = (Integer) DBUtil.performBlocking(dao.db, true, false, new ceui.lisa.database.DatabaseQueryFunction(22, owner));
        long excess = Math.max(0L, count - Math.max(1, keep));
        if (excess == 0L) {
            return 0;
        }
        return DBUtil.<Integer>performBlocking(dao.db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare(
                    "DELETE FROM queued_action WHERE id IN (SELECT id FROM queued_action WHERE owner = ? ORDER BY id LIMIT ?)");
            try {
                statement.bindText(1, owner);
                statement.bindLong(2, excess);
                statement.step();
            } finally {
                statement.close();
            }
            return (int) excess;
        });
    }

    /** The continuation form of {@link #runWithDao}. */
    public static Object queryCountSuspend(WorkSpecDao dao, String owner, int keep, Continuation<?> continuation) {
        return runWithDao(dao, owner, keep);
    }

    /**
     * Replaces the pending rows of action's dedupe key and owner by action, keeping their highest
     * attempt count and latest notBefore; answers the new row's id.
     */
    public static Object updateDownloadTask(WorkSpecDao dao, ActionEntity action, Continuation<?> continuation) {
        Object attempts = DBUtil.performBlocking(dao.db, true, false, new ActionQueueQuery(action.getDedupeKey(), 0, action.getOwner()));
        Object notBefore = DBUtil.performBlocking(dao.db, true, false, new ActionQueueQuery(action.getDedupeKey(), 2, action.getOwner()));
        DBUtil.performBlocking(dao.db, false, true, new ActionQueueQuery(action.getDedupeKey(), 1, action.getOwner()));
        ActionEntity merged = new ActionEntity(action.getId(), action.getType(), action.getDedupeKey(), action.getPayload(),
                action.getGapMs(), action.getStatus(),
                Math.max(action.getAttempt(), attempts instanceof Number ? ((Number) attempts).intValue() : 0),
                Math.max(action.getNotBefore(), notBefore instanceof Number ? ((Number) notBefore).longValue() : 0L),
                action.getCreatedAt(), action.getLastError(), action.getOwner());
        return DBUtil.<Long>performBlocking(dao.db, false, true, connection -> dao.insertQueue.insertAndReturnId(connection, merged));
    }

    /**
     * rect (inside an image of the packed int size: width in the high 32 bits) turned by rotation
     * degrees, a multiple of 90; the same as the rotateBounds of AppUtils.kt, over geometry.IntRect.
     */
    public static geometry.IntRect rotateBounds(int rotation, long size, geometry.IntRect rect) {
        if (rotation % 90 != 0) {
            throw new IllegalArgumentException("rotation must be a multiple of 90, rotation: " + rotation);
        }
        int width = (int) (size >> 32);
        int height = (int) size;
        switch (Math.floorMod(rotation, 360)) {
            case 90:
                return new geometry.IntRect(height - rect.getBottom(), rect.getLeft(), height - rect.getTop(), rect.getRight());
            case 180:
                return new geometry.IntRect(width - rect.getRight(), height - rect.getBottom(), width - rect.getLeft(), height - rect.getTop());
            case 270:
                return new geometry.IntRect(rect.getTop(), width - rect.getRight(), rect.getBottom(), width - rect.getLeft());
            default:
                return rect;
        }
    }
}
