/*
 * Runs DatabaseQueryFunction opcodes against the app's Room databases and checks each answer
 * against rows written just before, either by the app's own DAOs and stores or by raw SQL. Every
 * query goes through the query helper, which runs the function on the IO dispatcher inside Room's
 * blocking call. The main test shares AppDatabase with other tests in the same process, so counts
 * there are taken as differences. The action-queue and chat checks open a second database instance
 * on the same file to show that rows reach disk. The last test builds the schema on a bare driver
 * connection, then checks that the schema delegate refuses a table whose columns changed.
 */
package ceui.lisa.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.driver.AndroidSQLiteDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.queue.db.ActionStore;
import ceui.pixiv.actionqueue.internal.db.ActionQueueDatabase;
import ceui.pixiv.chat.api.ChatServiceLocator;
import ceui.pixiv.chat.data.ChatDatabase;
import ceui.pixiv.chat.data.ChatMessageEntity;
import ceui.pixiv.chat.data.DeliveryStatus;
import ceui.pixiv.db.FeedCacheEntry;
import ceui.pixiv.db.mirror.MirrorDaoImpl;
import ceui.pixiv.db.synonym.SynonymTarget;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The databases open fresh, and DatabaseQueryFunction's groups answer from the rows that the
 * app's writers (or, where none is built, the test) put there.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseQueriesTest {

    /** Runs one opcode off the main thread, as the app's callers do. */
    private static Object query(RoomDatabase db, boolean readOnly, int opcode, String argument) {
        // performBlocking gets readOnly as given and inTransaction as its negation, so a write
        // opcode (27 below) runs inside a transaction. runBlocking can throw the checked
        // InterruptedException, which is rethrown as an AssertionError so the tests need not
        // declare it.
        try {
            return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                    DBUtil.performBlocking(db, readOnly, !readOnly, new DatabaseQueryFunction(opcode, argument)));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Gives the writable SQLite handle behind Room's open helper. Tests use it to insert rows
     * where no app writer exists, and to read the file path of a database.
     */
    private static SupportSQLiteDatabase raw(RoomDatabase db) {
        return db.getOpenHelper().getWritableDatabase();
    }

    @Test
    public void mainDatabaseGroups() {
        // AppDatabase comes from a shared accessor rather than a fresh builder, so rows from other
        // tests of this process can already be present.
        AppDatabase db = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication());

        // download lookup: the finished download written by the app's DAO is found by its name
        IllustDownloadEntity download = new IllustDownloadEntity();
        download.setFileName("work_7_p0.png");
        download.setIllustGson("{\"title\":\"Sea\"}");
        download.setDownloadTime(5);
        // insertDownload reports success as a boolean, and the row must exist before the lookups
        // below.
        assertTrue(db.appDao().insertDownload(download));
        // Opcode 0 matches the exact file name: "work_7_p0.png" finds the row, while "other.png"
        // gives null.
        assertNotNull(query(db, true, 0, "work_7_p0.png"));
        assertNull(query(db, true, 0, "other.png"));
        // Opcode 1 with "Sea" returns a list that holds the one row, whose stored JSON carries
        // that title.
        assertEquals(1, ((List<?>) query(db, true, 1, "Sea")).size());

        // feed cache
        raw(db).execSQL("INSERT INTO feed_cache_table (cacheKey, schemaVersion, payloadJson, nextCursor, savedAt)"
                + " VALUES (?, ?, ?, ?, ?)", new Object[]{"home", 2, "[]", "c2", 9});
        // Opcode 2 returns the cache row for key "home" as a FeedCacheEntry, so its cursor "c2"
        // can be read back.
        FeedCacheEntry entry = (FeedCacheEntry) query(db, true, 2, "home");
        assertEquals("c2", entry.getNextCursor());

        // mirror counts: rows of a shelf are counted, by year too, and cleared through the mirror DAO
        for (int id = 1; id <= 2; id++) {
            // The insert is positional and fills all 30 columns in table order, so it breaks if
            // the table gains, loses or reorders a column. Only the two bound columns differ
            // between the rows; everything else is equal.
            raw(db).execSQL("INSERT INTO bookmark_mirror_table VALUES ('shelf', ?, 1, 0, 0, ?, '{}', 't', 1, 'a', 'illust',"
                    + " 1, 1, 1, 1.0, 0, 0, 0, 0, 1700000000000, 0, 0, 0, 1, 0, 0, 0, 't', 0, 0)", new Object[]{id, id});
        }
        MirrorDaoImpl mirror = new MirrorDaoImpl(db);
        assertEquals(2, mirror.countByKey("shelf"));
        // The two rows share every value outside the id-bound columns, so opcode 6 for the shelf
        // gives a single entry while countByKey sees both rows.
        assertEquals(1, ((List<?>) query(db, true, 6, "shelf")).size());
        mirror.deleteByKey("shelf");
        assertEquals(0, mirror.countByKey("shelf"));

        // queue counts (other tests of this process may have queued rows too)
        int pending = (Integer) query(db, true, 9, "PENDING");
        raw(db).execSQL("INSERT INTO download_queue (illustId, type, seq, sourceTag, status, retryCount, createdAt)"
                + " VALUES (1, 'illust', 0, 'test', 'PENDING', 0, 1)");
        // assertEquals(Object, Object) compares the boxed Integer sum with the Integer that opcode
        // 9 returns.
        assertEquals(pending + 1, query(db, true, 9, "PENDING"));

        // synonyms
        raw(db).execSQL("INSERT INTO synonym_target_table (name, createdAt, lastUsedAt) VALUES (?, 1, 2)",
                new Object[]{"cat"});
        // Opcode 11 looks a synonym up by exact name: "cat" returns the entity and "dog" returns
        // null.
        assertEquals("cat", ((SynonymTarget) query(db, true, 11, "cat")).getName());
        assertNull(query(db, true, 11, "dog"));
    }

    @Test
    public void actionQueueAndChatGroups() throws Exception {
        // ActionStore writes through its own handle on "queries_test.db". The Room instance built
        // below opens the same file only to run the opcodes.
        ActionStore store = new ActionStore(RuntimeEnvironment.getApplication(), "queries_test.db");
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                store.insert("bookmark", "k1", "{}", 0, "me", 50, 1, false, continuation));
        RoomDatabase queue = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
                ActionQueueDatabase.class, "queries_test.db").build();
        // Opcode 20 counts the rows of owner "me": one after the insert, and zero for "you".
        assertEquals(1, query(queue, true, 20, "me"));
        assertEquals(0, query(queue, true, 20, "you"));
        // Opcode 23 answers with a Long, here the 50 passed to insert, so the expected value must
        // be 50L for the boxed comparison to match.
        assertEquals(50L, query(queue, true, 23, "me"));
        queue.close();

        // The locator's database is the one its persist DAO writes to, so the inserted message is
        // visible to opcode 28 here.
        ChatDatabase chat = ChatServiceLocator.INSTANCE.database();
        ChatMessageEntity message = new ChatMessageEntity("queries-m1", null, "c1", 3, "queries-room", "A", "hi", null, 4,
                DeliveryStatus.Delivered, null, null, null, null);
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                ChatServiceLocator.INSTANCE.getPersistDao().insertMessages(Arrays.asList(message), continuation));
        // Opcode 28 counts the messages of room "queries-room", which is one after the insert.
        assertEquals(1, query(chat, true, 28, "queries-room"));
        // kept in chat.db: there after the database is opened again, as at the next start
        ChatDatabase reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ChatDatabase.class,
                raw(chat).getPath()).build();
        assertEquals(1, query(reopened, true, 28, "queries-room"));
        reopened.close();
        // readOnly is false, so opcode 27 runs in a write transaction. It removes message
        // "queries-m1", and the count that follows drops back to zero.
        query(chat, false, 27, "queries-m1");
        assertEquals(0, query(chat, true, 28, "queries-room"));
    }

    @Test
    public void schemaCheckRefusesAWrongTable() {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "schema_check.db");
        // The connection is opened through the Android driver directly, without Room, so the
        // delegate alone creates and checks the tables.
        SQLiteConnection connection = new AndroidSQLiteDriver().open(file.getPath());
        DatabaseSchemaDelegate delegate = new DatabaseSchemaDelegate(new AppDatabase_Impl());
        delegate.createAllTables(connection);
        // A schema that createAllTables has just built must pass the delegate's own validation.
        assertTrue(delegate.onValidateSchema(connection).isValid);

        SQLite.execSQL(connection, "DROP TABLE feed_cache_table");
        // The replacement keeps the table name but has only the key column, so validation must
        // report it invalid.
        SQLite.execSQL(connection, "CREATE TABLE feed_cache_table (cacheKey TEXT NOT NULL PRIMARY KEY)");
        assertFalse(delegate.onValidateSchema(connection).isValid);
        connection.close();
    }
}
