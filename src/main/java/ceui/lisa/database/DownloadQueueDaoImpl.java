package ceui.lisa.database;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import ceui.pixiv.db.queue.DownloadTask;

/**
 * Reads the download queue in queue order (seq, then id), a page at a time.
 */
public final class DownloadQueueDaoImpl implements DownloadQueueDao {
    private final RoomDatabase __db;

    public DownloadQueueDaoImpl(AppDatabase database) {
        this.__db = database;
    }

    @Override
    public List<DownloadTask> getAll(int limit, int offset) {
        return DBUtil.performBlocking(__db, true, false, connection -> readPage(connection, limit, offset));
    }

    private static List<DownloadTask> readPage(SQLiteConnection connection, int limit, int offset) {
        SQLiteStatement stmt = connection.prepare(
                "SELECT * FROM download_queue ORDER BY seq ASC, id ASC LIMIT ? OFFSET ?");
        try {
            stmt.bindLong(1, limit);
            stmt.bindLong(2, offset);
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
            stmt.close();
        }
    }

    private static String text(SQLiteStatement stmt, int index) {
        return stmt.isNull(index) ? null : stmt.getText(index);
    }
}
