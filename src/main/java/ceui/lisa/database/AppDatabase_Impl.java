/*
 * Supplies the concrete pieces Room needs for AppDatabase: an open delegate built around this
 * database, an invalidation tracker and table clearing over the TABLES list, and one lazily built
 * DAO per accessor. Each DAO getter uses double-checked locking. A volatile field is read without
 * a lock, and only when it is null does the getter lock this instance and check again before
 * constructing. Concurrent first calls therefore share one DAO object. A hands the open connection
 * to Room's tracker initialisation.
 */
package ceui.lisa.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;

/**
 * The concrete AppDatabase that Room.databaseBuilder instantiates: its schema is
 * DatabaseSchemaDelegate, and its DAOs are made once, on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /** Every table of the schema, in the order DatabaseSchemaDelegate creates them. */
    static final String[] TABLES = {
            "illust_table", "illust_download_table", "user_table", "search_table", "upload_image_table",
            "tag_mute_table", "uuid_list_table", "feature_table", "illust_downloading_table", "general_table",
            "remote_keys", "discovery_table", "novel_bookmark_table", "novel_annotation_table",
            "novel_reading_stats_table", "novel_daily_reading_stats_table", "novel_custom_theme_table",
            "novel_custom_font_table", "comic_bookmark_table", "comic_reading_stats_table", "download_queue",
            "synonym_target_table", "synonym_tag_table", "feed_cache_table", "bookmark_mirror_table",
            "bookmark_mirror_tag_table", "bookmark_mirror_state_table"};

    /**
     * The cached DAOs are volatile so that a DAO published inside the lock is seen fully built by
     * threads that read the field without locking.
     */
    private volatile ShaftSettings appDao;
    private volatile NovelBookmarkDaoImpl novelBookmarkDao;
    private volatile ComicBookmarkDaoImpl comicBookmarkDao;
    private volatile ComicReadingStatsDaoImpl comicReadingStatsDao;
    private volatile NovelAnnotationDaoImpl novelAnnotationDao;
    private volatile DownloadQueueDaoImpl downloadDao;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new DatabaseSchemaDelegate(this);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no view-to-table links, so changes are
        // tracked by the table names in TABLES alone.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // The false argument tells Room that the tables have no foreign keys to handle while it
        // deletes the rows of every listed table.
        performClear(false, TABLES);
    }

    /** Called by the open delegate once the connection is open: starts tracking table changes. */
    public final void A(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public ShaftSettings appDao() {
        // This first check takes no lock, so once the DAO exists later calls return it without
        // synchronizing.
        if (appDao == null) {
            synchronized (this) {
                // This second check runs under the lock, so a thread that waited while another
                // built the DAO finds it set and does not build a second one.
                if (appDao == null) {
                    appDao = new ShaftSettings(this);
                }
            }
        }
        return appDao;
    }

    @Override
    public NovelBookmarkDaoImpl novelBookmarkDao() {
        if (novelBookmarkDao == null) {
            synchronized (this) {
                if (novelBookmarkDao == null) {
                    novelBookmarkDao = new NovelBookmarkDaoImpl(this);
                }
            }
        }
        return novelBookmarkDao;
    }

    @Override
    public ComicBookmarkDao comicBookmarkDao() {
        if (comicBookmarkDao == null) {
            synchronized (this) {
                if (comicBookmarkDao == null) {
                    comicBookmarkDao = new ComicBookmarkDaoImpl(this);
                }
            }
        }
        return comicBookmarkDao;
    }

    @Override
    public ComicReadingStatsDao comicReadingStatsDao() {
        if (comicReadingStatsDao == null) {
            synchronized (this) {
                if (comicReadingStatsDao == null) {
                    comicReadingStatsDao = new ComicReadingStatsDaoImpl(this);
                }
            }
        }
        return comicReadingStatsDao;
    }

    @Override
    public NovelAnnotationDao novelAnnotationDao() {
        if (novelAnnotationDao == null) {
            synchronized (this) {
                if (novelAnnotationDao == null) {
                    novelAnnotationDao = new NovelAnnotationDaoImpl(this);
                }
            }
        }
        return novelAnnotationDao;
    }

    @Override
    public DownloadQueueDao downloadDao() {
        if (downloadDao == null) {
            synchronized (this) {
                if (downloadDao == null) {
                    downloadDao = new DownloadQueueDaoImpl(this);
                }
            }
        }
        return downloadDao;
    }
}
