package ceui.lisa.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import ceui.pixiv.db.queue.QueueDaoImpl;

/**
 * The app's main Room database (27 tables, schema version 43; the schema lives in
 * DatabaseSchemaDelegate). One instance per process, opened on first use.
 */
public abstract class AppDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "main.db";

    private static volatile AppDatabase instance;

    /** The process-wide database, opened on the application context on the first call. */
    public static AppDatabase getAppDatabase(Context context) {
        AppDatabase db = instance;
        if (db == null) {
            synchronized (AppDatabase.class) {
                db = instance;
                if (db == null) {
                    db = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                    instance = db;
                }
            }
        }
        return db;
    }

    /** Same as getAppDatabase. */
    public static AppDatabase getInstance(Context context) {
        return getAppDatabase(context);
    }

    public abstract ShaftSettings appDao();

    /** The DAO of the downloads in progress: the one that {@link #appDao()} gives. */
    public ShaftSettings entryDao() {
        return appDao();
    }

    public abstract NovelBookmarkDaoImpl novelBookmarkDao();

    public abstract ComicBookmarkDao comicBookmarkDao();

    public abstract ComicReadingStatsDao comicReadingStatsDao();

    public abstract NovelAnnotationDao novelAnnotationDao();

    public abstract DownloadQueueDao downloadDao();

    /** The rows of download_queue. */
    public QueueDaoImpl queueDao() {
        return new QueueDaoImpl(this);
    }

    /** The DAO of the browsing history. */
    public HistoryDaoImpl historyDao() {
        return new HistoryDaoImpl(this);
    }
}
