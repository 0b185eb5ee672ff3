/*
 * Runs each query and write on the main database's app tables as one blocking call through
 * DBUtil.performBlocking on __db. Reads are read-only and run outside a transaction; their rows
 * are mapped by hand from prepared statements or come from a DbQueryTask. Writes run inside a
 * transaction, either through an adapter built in the constructor or through an UPDATE statement
 * bound here. Every statement prepared here is closed in a finally block, so it is freed even when
 * a step or a getter throws. Each call blocks the calling thread until the database answers.
 */
package ceui.lisa.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.illust.DbQueryTask;

import kotlin.Unit;

/**
 * The main database's app DAO: downloads (finished and in progress), users, uploads, feature
 * pages and mutes. Writes go through the adapters that it owns.
 */
public final class ShaftSettings {
    /**
     * The database every call runs on; the adapters are built with this DAO rather than with the
     * database.
     */
    private final RoomDatabase __db;
    /**
     * These adapter fields are package-private rather than private, so other classes in
     * ceui.lisa.database can reach them; each is built once and reused for every call.
     */
    final EntityInsertAdapter __insertAdapterOfIllustDownloadEntity;
    final EntityDeleteOrUpdateAdapter __deleteAdapterOfIllustDownloadEntity;
    final EntityInsertAdapter __insertAdapterOfIllustDownloadingEntity;
    final EntityDeleteOrUpdateAdapter __deleteAdapterOfIllustDownloadingEntity;
    final EntityInsertAdapter __insertAdapterOfUserEntity;
    final EntityInsertAdapter __insertAdapterOfUploadImage;
    final EntityInsertAdapter __insertAdapterOfFeatureEntity;

    /**
     * The constructor only builds adapters; no query runs until a method is called.
     */
    public ShaftSettings(AppDatabase database) {
        this.__db = database;
        this.__insertAdapterOfIllustDownloadEntity = new IllustDownloadInsertAdapter(this);
        this.__deleteAdapterOfIllustDownloadEntity = new IllustDownloadDeleteAdapter(this);
        this.__insertAdapterOfIllustDownloadingEntity = new IllustDownloadingInsertAdapter(this);
        this.__deleteAdapterOfIllustDownloadingEntity = new IllustDownloadingDeleteAdapter(this);
        this.__insertAdapterOfUserEntity = new UserEntityInsertAdapter(this);
        this.__insertAdapterOfUploadImage = new UploadImageInsertAdapter(this);
        this.__insertAdapterOfFeatureEntity = new FeatureInsertAdapter(this);
    }

    /** The muted user with this id (tag_mute_table, type 3), or null. */
    public final TagMuteEntity getMutedUser(long userId) {
        // This read runs without a transaction; the lookup and the mapping happen in DbQueryTask,
        // so the cast holds only if that task gives a TagMuteEntity or null.
        return (TagMuteEntity) DBUtil.performBlocking(this.__db, true, false, new DbQueryTask(userId, 14));
    }

    /** The muted tag whose name has this hash code (tag_mute_table, type 0), or null. */
    public final TagMuteEntity findByHash(int hash) {
        return (TagMuteEntity) DBUtil.performBlocking(this.__db, true, false, connection -> {
            // Only type 0 rows match, so a user or illust whose id equals the hash is not
            // returned; LIMIT 1 keeps at most one row.
            SQLiteStatement stmt = connection.prepare("SELECT id, tagJson, searchTime, type FROM tag_mute_table WHERE type = 0 AND id = ? LIMIT 1");
            try {
                // The int hash is bound as a long, so a negative hash code keeps its sign.
                stmt.bindLong(1, hash);
                // With no matching row, step() is false and the caller gets null rather than an
                // empty entity.
                if (!stmt.step()) {
                    return null;
                }
                TagMuteEntity entity = new TagMuteEntity();
                entity.setId(stmt.getLong(0));
                // A NULL tagJson stays null; type is read as a long and narrowed to int.
                entity.setTagJson(stmt.isNull(1) ? null : stmt.getText(1));
                entity.setSearchTime(stmt.getLong(2));
                entity.setType((int) stmt.getLong(3));
                return entity;
            } finally {
                // The statement is closed in finally, so it is freed on the null return, on
                // success, and when a getter throws.
                stmt.close();
            }
        });
    }

    /** All muted tags (tag_mute_table, type 0), the latest muted first. */
    public final java.util.List<TagMuteEntity> getAllMutedTags() {
        return (java.util.List<TagMuteEntity>) DBUtil.performBlocking(this.__db, true, false, connection -> {
            // Rows are ordered newest first by searchTime; rows with equal times come back in
            // whatever order SQLite picks.
            SQLiteStatement stmt = connection.prepare("SELECT id, tagJson, searchTime, type FROM tag_mute_table WHERE type = 0 ORDER BY searchTime DESC");
            try {
                java.util.List<TagMuteEntity> result = new java.util.ArrayList<>();
                // An empty table gives an empty list, never null.
                while (stmt.step()) {
                    TagMuteEntity entity = new TagMuteEntity();
                    entity.setId(stmt.getLong(0));
                    entity.setTagJson(stmt.isNull(1) ? null : stmt.getText(1));
                    entity.setSearchTime(stmt.getLong(2));
                    entity.setType((int) stmt.getLong(3));
                    result.add(entity);
                }
                return result;
            } finally {
                stmt.close();
            }
        });
    }

    /** Adds a finished download; returns false when a row for its file is there already. */
    public final boolean insertDownload(IllustDownloadEntity entity) {
        // This runs inside a transaction. An id of -1 from the adapter means no row was written,
        // as with an insert ignored on conflict, and becomes false; any other id becomes true.
        return (Boolean) DBUtil.performBlocking(this.__db, false, true,
                connection -> this.__insertAdapterOfIllustDownloadEntity.insertAndReturnId(connection, entity) != -1L);
    }

    /** The saved pages of work illustId, the newest first (DbQueryTask opcode 6). */
    public final java.util.List<IllustDownloadPage> getDownloadedPages(long illustId) {
        return (java.util.List<IllustDownloadPage>) DBUtil.performBlocking(this.__db, true, false, new app.illust.DbQueryTask(illustId, 6));
    }

    /** Drops the finished download that wrote the entity's fileName. */
    public final void deleteDownload(IllustDownloadEntity entity) {
        // The adapter matches the row by the entity's key; if no row matches, nothing is deleted
        // and nothing is thrown.
        DBUtil.performBlocking(this.__db, false, true, connection -> this.__deleteAdapterOfIllustDownloadEntity.handle(connection, entity));
    }

    /** All downloads in progress (illust_downloading_table). */
    public final java.util.List<IllustDownloadingEntity> getAllDownloading() {
        return (java.util.List<IllustDownloadingEntity>) DBUtil.performBlocking(this.__db, true, false, connection -> {
            // There is no WHERE or ORDER BY, so every row still in progress comes back, in the
            // order SQLite returns them.
            SQLiteStatement stmt = connection.prepare("SELECT fileName, uuid, taskGson FROM illust_downloading_table");
            try {
                java.util.List<IllustDownloadingEntity> result = new java.util.ArrayList<>();
                while (stmt.step()) {
                    IllustDownloadingEntity entity = new IllustDownloadingEntity();
                    // fileName is read without a NULL check, unlike uuid and taskGson, which stay
                    // null when the column is NULL.
                    entity.setFileName(stmt.getText(0));
                    entity.setUuid(stmt.isNull(1) ? null : stmt.getText(1));
                    entity.setTaskGson(stmt.isNull(2) ? null : stmt.getText(2));
                    result.add(entity);
                }
                return result;
            } finally {
                stmt.close();
            }
        });
    }

    /** Keeps a download in progress (illust_downloading_table); a row for its file is replaced. */
    public final void insertDownloading(IllustDownloadingEntity entity) {
        // The row id the adapter returns is dropped; the caller gets nothing back.
        DBUtil.performBlocking(this.__db, false, true,
                connection -> this.__insertAdapterOfIllustDownloadingEntity.insertAndReturnId(connection, entity));
    }

    /** Sets the illust id of the finished download that wrote fileName. */
    public final void updateIllustId(long illustId, String fileName) {
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            // Rows are matched by fileName; if no row has that name, the update changes nothing
            // and raises no error.
            SQLiteStatement stmt = connection.prepare("UPDATE illust_download_table SET illustId = ? WHERE fileName = ?");
            try {
                stmt.bindLong(1, illustId);
                stmt.bindText(2, fileName);
                // step() runs the UPDATE; its result is not read because an UPDATE gives no rows.
                stmt.step();
            } finally {
                stmt.close();
            }
            // The block must return a value, so Unit.INSTANCE stands for no result.
            return Unit.INSTANCE;
        });
    }

    /** Sets the page index of the finished download that wrote fileName. */
    public final void updateValue(int page, String fileName) {
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            // This works like updateIllustId: the int page is bound as a long, and an unknown
            // fileName updates nothing.
            SQLiteStatement stmt = connection.prepare("UPDATE illust_download_table SET page = ? WHERE fileName = ?");
            try {
                stmt.bindLong(1, page);
                stmt.bindText(2, fileName);
                stmt.step();
            } finally {
                stmt.close();
            }
            return Unit.INSTANCE;
        });
    }

    /** Points the finished download that wrote oldFileName at its renamed file. */
    public final void updateFileName(String oldFileName, String newFileName, String filePath) {
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            // The placeholders bind in order: the new name and path for SET, then the old name for
            // WHERE. Swapping them would search for the new name instead.
            SQLiteStatement stmt = connection.prepare("UPDATE illust_download_table SET fileName = ?, filePath = ? WHERE fileName = ?");
            try {
                stmt.bindText(1, newFileName);
                stmt.bindText(2, filePath);
                stmt.bindText(3, oldFileName);
                stmt.step();
            } finally {
                stmt.close();
            }
            return Unit.INSTANCE;
        });
    }
}
