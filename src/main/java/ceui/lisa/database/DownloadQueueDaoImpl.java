/*
 * Reads rows of download_queue into DownloadTask objects through blocking read-only connections of
 * the app database. Both queries sort by seq and then id, so rows with equal seq fall back to id
 * order. readRows maps columns by name and closes each statement it is given, so callers hand over
 * the prepared statement and never close it themselves.
 */
package ceui.lisa.database;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import ceui.pixiv.db.queue.DownloadTask;

/**
 * Reads the download queue in queue order (seq, then id).
 */
public final class DownloadQueueDaoImpl implements DownloadQueueDao {
    private final RoomDatabase __db;

    public DownloadQueueDaoImpl(AppDatabase database) {
        this.__db = database;
    }

    @Override
    public List<DownloadTask> getAll(int limit, int offset) {
        // The flags request a read-only connection with no transaction, and the lambda's return
        // value becomes the method's result.
        return DBUtil.performBlocking(__db, true, false, connection -> {
            SQLiteStatement stmt = connection.prepare(
                    "SELECT * FROM download_queue ORDER BY seq ASC, id ASC LIMIT ? OFFSET ?");
            // Positions follow the placeholders, limit first and then offset. For example, limit
            // 20 with offset 40 gives the 41st to 60th rows in queue order.
            stmt.bindLong(1, limit);
            stmt.bindLong(2, offset);
            return readRows(stmt);
        });
    }

    @Override
    public DownloadTask nextPending() {
        List<DownloadTask> rows = DBUtil.performBlocking(__db, true, false, connection -> readRows(connection.prepare(
                "SELECT * FROM download_queue WHERE status = 'PENDING' ORDER BY seq ASC, id ASC LIMIT 1")));
        // LIMIT 1 leaves at most one row. An empty list means no PENDING row remains, and null is
        // returned.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Every row that stmt selects from download_queue; closes stmt. */
    private static List<DownloadTask> readRows(SQLiteStatement stmt) {
        try {
            // Indices are looked up by column name once before stepping, so the SELECT * column
            // order does not matter. A missing column throws before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int illustIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "illustId");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "type");
            int seqIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "seq");
            int sourceTagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sourceTag");
            int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "status");
            int errorMsgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "errorMsg");
            int retryCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "retryCount");
            int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createdAt");
            int finishedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "finishedAt");
            int illustGsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "illustGson");
            List<DownloadTask> rows = new ArrayList<>();
            while (stmt.step()) {
                // finishedAt stays null when its column is NULL instead of becoming 0. retryCount
                // is read as a long and narrowed to int.
                rows.add(new DownloadTask(
                        stmt.getLong(idIndex),
                        stmt.getLong(illustIdIndex),
                        text(stmt, typeIndex),
                        stmt.getLong(seqIndex),
                        text(stmt, sourceTagIndex),
                        text(stmt, statusIndex),
                        text(stmt, errorMsgIndex),
                        (int) stmt.getLong(retryCountIndex),
                        stmt.getLong(createdAtIndex),
                        stmt.isNull(finishedAtIndex) ? null : stmt.getLong(finishedAtIndex),
                        text(stmt, illustGsonIndex)));
            }
            return rows;
        } finally {
            // The statement is closed whether reading succeeds or a column lookup throws.
            stmt.close();
        }
    }

    private static String text(SQLiteStatement stmt, int index) {
        // Checking isNull first keeps a NULL column as null rather than reading it as text.
        return stmt.isNull(index) ? null : stmt.getText(index);
    }
}
