/*
 * Describes the app's Room database schema and lets Room create, drop and check it.
 * createAllTables runs a fixed list of CREATE TABLE and CREATE INDEX statements for 27 tables,
 * then records an identity hash in room_master_table. dropAllTables removes those same 27 tables.
 * onValidateSchema rebuilds the expected columns, keys and indexes of each table in the same
 * order, compares them with what TableInfo.read finds in the open database, and stops at the first
 * difference. The CREATE statements and the expected descriptions describe one schema, so a change
 * to either has to be matched in the other, or a freshly created database fails its own check.
 */
package ceui.lisa.database;

import binding.BindingAdapters;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import app.subsampling.HashCombiner;

/**
 * Room calls these overrides on its own schedule: createAllTables for a new file, dropAllTables
 * when tables are rebuilt from scratch, onValidateSchema to confirm the tables match what the
 * entities expect, and onOpen and onPreMigrate at open and before migrations. The class holds no
 * state besides the database it reports to.
 */
public final class DatabaseSchemaDelegate extends androidx.room.RoomOpenDelegate {
    /**
     * The database implementation that owns this delegate; only onOpen uses it, to pass the
     * freshly opened connection back.
     */
    final AppDatabase_Impl appDatabase;

    /**
     * Takes the owning database so the open callback has somewhere to forward the connection;
     * nothing else is done with it here.
     */
    public DatabaseSchemaDelegate(AppDatabase_Impl appDatabase) {
        // Passes RoomOpenDelegate the schema version and two identity hash strings. The first hash
        // is the same text that createAllTables writes into room_master_table, so the stored hash
        // and the delegate's hash agree on a newly created file.
        super(43, "fa13571732362d98d27bf1cb2cc6d820", "490b4ac18249404255bca908ed3b5a50");
        this.appDatabase = appDatabase;
    }

    /**
     * Builds the whole schema on a connection by handing each statement, one at a time, to
     * BindingAdapters.execSQL. IF NOT EXISTS on every table and index means an object already
     * present is left as it is instead of raising an error. Indexes are created right after their
     * table, since an index needs its table to exist. There are no FOREIGN KEY clauses, so the
     * order of the tables among themselves does not matter.
     */
    @Override
    public final void createAllTables(SQLiteConnection db) {
        // illust_table is keyed by illustID alone, so a second row with the same illustID violates
        // the key. illustJson is the only column here allowed to hold NULL.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `illust_table` (`illustID` INTEGER NOT NULL, `illustJson` TEXT, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`illustID`))");
        // illust_download_table is keyed by the fileName text, not by illustId, so one illustId
        // can have many rows. illustId and page carry DEFAULT 0 and DEFAULT -1, so a row inserted
        // without them gets those values. onValidateSchema expects those exact default texts, "0"
        // and "-1".
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `illust_download_table` (`fileName` TEXT NOT NULL, `filePath` TEXT, `taskGson` TEXT, `illustGson` TEXT, `downloadTime` INTEGER NOT NULL, `illustId` INTEGER NOT NULL DEFAULT 0, `page` INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(`fileName`))");
        // Lets lookups by illustId alone avoid a full scan of the download table.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_illust_download_table_illustId` ON `illust_download_table` (`illustId`)");
        // The composite (illustId, page) index serves lookups of one page of one work. It is
        // declared next to the single-column index, and validation expects both, so dropping
        // either one fails the schema check.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_illust_download_table_illustId_page` ON `illust_download_table` (`illustId`, `page`)");
        // user_table has one row per userID. userGson is nullable, while loginTime must always be
        // set.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `user_table` (`userID` INTEGER NOT NULL, `userGson` TEXT, `loginTime` INTEGER NOT NULL, PRIMARY KEY(`userID`))");
        // search_table is keyed by id. keyword and previewIllustsJson may be NULL, while
        // searchTime, searchType and pinned are NOT NULL integers.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `search_table` (`id` INTEGER NOT NULL, `keyword` TEXT, `searchTime` INTEGER NOT NULL, `searchType` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `previewIllustsJson` TEXT, PRIMARY KEY(`id`))");
        // upload_image_table is keyed by id. fileName and filePath may be NULL, but uploadTime may
        // not.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `upload_image_table` (`id` INTEGER NOT NULL, `fileName` TEXT, `filePath` TEXT, `uploadTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // tag_mute_table uses the pair (id, type) as its key, so one id may appear once for each
        // type value. For example, rows (5, 1) and (5, 2) can coexist, but a second (5, 1)
        // violates the key.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `tag_mute_table` (`id` INTEGER NOT NULL, `tagJson` TEXT, `searchTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))");
        // uuid_list_table is keyed by the uuid text; listJson is the only column that may be NULL.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `uuid_list_table` (`uuid` TEXT NOT NULL, `listJson` TEXT, PRIMARY KEY(`uuid`))");
        // Every one of feature_table's eleven columns is NOT NULL, so an insert that leaves any of
        // them NULL fails. The row is keyed by the uuid text.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `feature_table` (`uuid` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `starType` TEXT NOT NULL, `userID` INTEGER NOT NULL, `illustID` INTEGER NOT NULL, `illustTitle` TEXT NOT NULL, `isShowToolbar` INTEGER NOT NULL, `name` TEXT NOT NULL, `dataType` TEXT NOT NULL, `illustJson` TEXT NOT NULL, `seriesId` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // illust_downloading_table is keyed by fileName like illust_download_table, but here uuid
        // and taskGson are both nullable.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `illust_downloading_table` (`fileName` TEXT NOT NULL, `uuid` TEXT, `taskGson` TEXT, PRIMARY KEY(`fileName`))");
        // general_table is keyed by the pair (id, recordType), so the same id can be stored once
        // under each recordType. json is NOT NULL here.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `general_table` (`id` INTEGER NOT NULL, `json` TEXT NOT NULL, `entityType` INTEGER NOT NULL, `recordType` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`id`, `recordType`))");
        // remote_keys keeps at most one row per recordType. nextPageUrl is its only nullable
        // column, so a row can exist with no next page recorded.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `remote_keys` (`recordType` INTEGER NOT NULL, `nextPageUrl` TEXT, `lastUpdatedTime` INTEGER NOT NULL, PRIMARY KEY(`recordType`))");
        // discovery_table is keyed by illustId. score is declared REAL, one of only two
        // floating-point columns in the schema; the other is aspectRatio in bookmark_mirror_table.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `discovery_table` (`illustId` INTEGER NOT NULL, `illustJson` TEXT NOT NULL, `score` REAL NOT NULL, `source` TEXT NOT NULL, `collectedTime` INTEGER NOT NULL, `shown` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, PRIMARY KEY(`illustId`))");
        // bookmarkId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns the next id when none
        // is given. SQLite also keeps ids of deleted rows from being handed out again. Many
        // bookmarks can share one novelId.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `novel_bookmark_table` (`bookmarkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `novelId` INTEGER NOT NULL, `charIndex` INTEGER NOT NULL, `pageIndex` INTEGER NOT NULL, `preview` TEXT NOT NULL, `note` TEXT NOT NULL, `createdTime` INTEGER NOT NULL)");
        // Indexes novelId so fetching the bookmarks of one novel avoids scanning the table.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_novel_bookmark_table_novelId` ON `novel_bookmark_table` (`novelId`)");
        // A separate createdTime index supports ordering or range filtering by creation time
        // across all novels.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_novel_bookmark_table_createdTime` ON `novel_bookmark_table` (`createdTime`)");
        // annotationId is assigned by AUTOINCREMENT like bookmarkId. No CHECK constraint relates
        // charStart to charEnd, so any rule about their order is left to the code that writes the
        // rows.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `novel_annotation_table` (`annotationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `novelId` INTEGER NOT NULL, `charStart` INTEGER NOT NULL, `charEnd` INTEGER NOT NULL, `excerpt` TEXT NOT NULL, `note` TEXT NOT NULL, `color` INTEGER NOT NULL, `kind` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL)");
        // Indexes novelId on its own for fetching all annotations of one novel.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_novel_annotation_table_novelId` ON `novel_annotation_table` (`novelId`)");
        // The (novelId, charStart) index serves ranges of annotations within one novel, returned
        // in charStart order.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_novel_annotation_table_novelId_charStart` ON `novel_annotation_table` (`novelId`, `charStart`)");
        // novel_reading_stats_table holds at most one row per novelId. All eleven columns are NOT
        // NULL, so a row must be written in full.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `novel_reading_stats_table` (`novelId` INTEGER NOT NULL, `lastCharIndex` INTEGER NOT NULL, `lastPageIndex` INTEGER NOT NULL, `totalPageCount` INTEGER NOT NULL, `lastReadTime` INTEGER NOT NULL, `firstReadTime` INTEGER NOT NULL, `openCount` INTEGER NOT NULL, `totalDurationMs` INTEGER NOT NULL, `totalFlips` INTEGER NOT NULL, `totalCharsRead` INTEGER NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`novelId`))");
        // novel_daily_reading_stats_table is keyed by dayEpoch, giving one aggregate row per
        // dayEpoch value.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `novel_daily_reading_stats_table` (`dayEpoch` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `charsRead` INTEGER NOT NULL, `flipCount` INTEGER NOT NULL, `novelsTouched` INTEGER NOT NULL, PRIMARY KEY(`dayEpoch`))");
        // Custom themes get AUTOINCREMENT ids. The colors are stored as INTEGER, isDark is an
        // INTEGER flag, and backgroundImagePath is the only column that may be NULL.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `novel_custom_theme_table` (`themeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `backgroundColor` INTEGER NOT NULL, `textColor` INTEGER NOT NULL, `secondaryTextColor` INTEGER NOT NULL, `accentColor` INTEGER NOT NULL, `linkColor` INTEGER NOT NULL, `selectionColor` INTEGER NOT NULL, `highlightColor` INTEGER NOT NULL, `dividerColor` INTEGER NOT NULL, `chapterTitleColor` INTEGER NOT NULL, `isDark` INTEGER NOT NULL, `backgroundImagePath` TEXT, `createdTime` INTEGER NOT NULL)");
        // Custom fonts get AUTOINCREMENT ids, and every other column, including byteSize and
        // installedTime, is NOT NULL.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `novel_custom_font_table` (`fontId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `originalUri` TEXT NOT NULL, `byteSize` INTEGER NOT NULL, `installedTime` INTEGER NOT NULL)");
        // comic_bookmark_table's preview column is spelled preview_url, with an underscore, unlike
        // the camel-case names elsewhere. The validation entry uses the same spelling, so renaming
        // it means changing both places.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `comic_bookmark_table` (`bookmarkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `illustId` INTEGER NOT NULL, `pageIndex` INTEGER NOT NULL, `totalPages` INTEGER NOT NULL, `preview_url` TEXT NOT NULL, `note` TEXT NOT NULL, `createdTime` INTEGER NOT NULL)");
        // Indexes illustId so fetching the bookmarks of one work avoids a full scan.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_comic_bookmark_table_illustId` ON `comic_bookmark_table` (`illustId`)");
        // comic_reading_stats_table holds one row per illustId. It has the same shape as the novel
        // stats table, minus lastCharIndex and totalCharsRead.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `comic_reading_stats_table` (`illustId` INTEGER NOT NULL, `lastPageIndex` INTEGER NOT NULL, `totalPageCount` INTEGER NOT NULL, `lastReadTime` INTEGER NOT NULL, `firstReadTime` INTEGER NOT NULL, `openCount` INTEGER NOT NULL, `totalDurationMs` INTEGER NOT NULL, `totalFlips` INTEGER NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`illustId`))");
        // download_queue rows get AUTOINCREMENT ids. errorMsg, finishedAt and illustGson may be
        // NULL, which makes finishedAt the only nullable INTEGER column in the whole schema.
        // status and type are stored as TEXT.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `download_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `illustId` INTEGER NOT NULL, `type` TEXT NOT NULL, `seq` INTEGER NOT NULL, `sourceTag` TEXT NOT NULL, `status` TEXT NOT NULL, `errorMsg` TEXT, `retryCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `finishedAt` INTEGER, `illustGson` TEXT)");
        // Indexes status so rows in one status can be selected without a full scan.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_download_queue_status` ON `download_queue` (`status`)");
        // Indexes seq so queue rows can be read in seq order.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_download_queue_seq` ON `download_queue` (`seq`)");
        // Indexes illustId so the queue entries of one work can be found directly.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_download_queue_illustId` ON `download_queue` (`illustId`)");
        // synonym_target_table rows get AUTOINCREMENT ids. createdAt and lastUsedAt are both NOT
        // NULL integers.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `synonym_target_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `lastUsedAt` INTEGER NOT NULL)");
        // The UNIQUE index makes a second row with the same name fail to insert. The validation
        // entry marks this index as unique, so turning it into a plain index fails the schema
        // check.
        BindingAdapters.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_synonym_target_table_name` ON `synonym_target_table` (`name`)");
        // targetId is a plain INTEGER with no FOREIGN KEY clause, so deleting a target row does
        // not touch its tag rows at the database level. remark is the only nullable column.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `synonym_tag_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `targetId` INTEGER NOT NULL, `name` TEXT NOT NULL, `remark` TEXT, `createdAt` INTEGER NOT NULL)");
        // Indexes targetId for listing the tags that belong to one target.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_synonym_tag_table_targetId` ON `synonym_tag_table` (`targetId`)");
        // Indexes name, but not as UNIQUE, so the same tag name may appear under several targets.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_synonym_tag_table_name` ON `synonym_tag_table` (`name`)");
        // feed_cache_table is keyed by the cacheKey text. nextCursor may be NULL, and
        // schemaVersion and payloadJson are required.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `feed_cache_table` (`cacheKey` TEXT NOT NULL, `schemaVersion` INTEGER NOT NULL, `payloadJson` TEXT NOT NULL, `nextCursor` TEXT, `savedAt` INTEGER NOT NULL, PRIMARY KEY(`cacheKey`))");
        // Indexes savedAt so rows can be ordered or pruned by save time without a scan.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_feed_cache_table_savedAt` ON `feed_cache_table` (`savedAt`)");
        // bookmark_mirror_table is keyed by (shelfKey, targetId), so the same targetId can appear
        // once under each shelfKey. All 30 columns are NOT NULL, and aspectRatio is REAL.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `bookmark_mirror_table` (`shelfKey` TEXT NOT NULL, `targetId` INTEGER NOT NULL, `ownerUid` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `restrictCode` INTEGER NOT NULL, `bookmarkSeq` INTEGER NOT NULL, `payloadJson` TEXT NOT NULL, `title` TEXT NOT NULL, `authorId` INTEGER NOT NULL, `authorName` TEXT NOT NULL, `workType` TEXT NOT NULL, `pageCount` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `aspectRatio` REAL NOT NULL, `orientation` INTEGER NOT NULL, `totalBookmarks` INTEGER NOT NULL, `totalView` INTEGER NOT NULL, `textLength` INTEGER NOT NULL, `createDateMs` INTEGER NOT NULL, `aiType` INTEGER NOT NULL, `xRestrict` INTEGER NOT NULL, `sanityLevel` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `isMuted` INTEGER NOT NULL, `seriesId` INTEGER NOT NULL, `tagCount` INTEGER NOT NULL, `searchText` TEXT NOT NULL, `syncedAt` INTEGER NOT NULL, `generation` INTEGER NOT NULL, PRIMARY KEY(`shelfKey`, `targetId`))");
        // Every index on this table except the last one starts with shelfKey, so each serves
        // queries that stay inside one shelfKey. The trailing column gives the order, here
        // bookmarkSeq.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_shelfKey_bookmarkSeq` ON `bookmark_mirror_table` (`shelfKey`, `bookmarkSeq`)");
        // Serves ordering by createDateMs within one shelfKey.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_shelfKey_createDateMs` ON `bookmark_mirror_table` (`shelfKey`, `createDateMs`)");
        // Serves ordering by totalBookmarks within one shelfKey.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_shelfKey_totalBookmarks` ON `bookmark_mirror_table` (`shelfKey`, `totalBookmarks`)");
        // Serves ordering by totalView within one shelfKey.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_shelfKey_totalView` ON `bookmark_mirror_table` (`shelfKey`, `totalView`)");
        // Serves ordering by textLength within one shelfKey.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_shelfKey_textLength` ON `bookmark_mirror_table` (`shelfKey`, `textLength`)");
        // Serves ordering or prefix matching on title within one shelfKey.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_shelfKey_title` ON `bookmark_mirror_table` (`shelfKey`, `title`)");
        // Serves ordering by aspectRatio within one shelfKey.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_shelfKey_aspectRatio` ON `bookmark_mirror_table` (`shelfKey`, `aspectRatio`)");
        // Three columns, so a query fixed to one shelfKey and one authorId can read rows already
        // in bookmarkSeq order.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_shelfKey_authorId_bookmarkSeq` ON `bookmark_mirror_table` (`shelfKey`, `authorId`, `bookmarkSeq`)");
        // Serves filtering by seriesId within one shelfKey.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_shelfKey_seriesId` ON `bookmark_mirror_table` (`shelfKey`, `seriesId`)");
        // Filters by workType inside a shelfKey and keeps bookmarkSeq order, following the same
        // pattern as the author index.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_shelfKey_workType_bookmarkSeq` ON `bookmark_mirror_table` (`shelfKey`, `workType`, `bookmarkSeq`)");
        // Filters by xRestrict inside a shelfKey and keeps bookmarkSeq order.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_shelfKey_xRestrict_bookmarkSeq` ON `bookmark_mirror_table` (`shelfKey`, `xRestrict`, `bookmarkSeq`)");
        // Filters by aiType inside a shelfKey and keeps bookmarkSeq order.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_shelfKey_aiType_bookmarkSeq` ON `bookmark_mirror_table` (`shelfKey`, `aiType`, `bookmarkSeq`)");
        // Filters by pageCount inside a shelfKey and keeps bookmarkSeq order.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_shelfKey_pageCount_bookmarkSeq` ON `bookmark_mirror_table` (`shelfKey`, `pageCount`, `bookmarkSeq`)");
        // Filters by orientation inside a shelfKey and keeps bookmarkSeq order.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_shelfKey_orientation_bookmarkSeq` ON `bookmark_mirror_table` (`shelfKey`, `orientation`, `bookmarkSeq`)");
        // Serves finding the rows of a shelfKey that carry a given generation value.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_shelfKey_generation` ON `bookmark_mirror_table` (`shelfKey`, `generation`)");
        // The primary key leads with shelfKey, so its index cannot serve a lookup by targetId
        // alone. This index covers lookups by targetId across all shelves.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_table_targetId` ON `bookmark_mirror_table` (`targetId`)");
        // Tags are keyed by (shelfKey, targetId, tagName), so a tag name is stored once per work
        // per shelf. displayName and translatedName are required.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `bookmark_mirror_tag_table` (`shelfKey` TEXT NOT NULL, `targetId` INTEGER NOT NULL, `tagName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `translatedName` TEXT NOT NULL, PRIMARY KEY(`shelfKey`, `targetId`, `tagName`))");
        // Serves finding the works in one shelfKey that carry a given tagName.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_tag_table_shelfKey_tagName` ON `bookmark_mirror_tag_table` (`shelfKey`, `tagName`)");
        // Serves listing all tags of one work within one shelfKey.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_tag_table_shelfKey_targetId` ON `bookmark_mirror_tag_table` (`shelfKey`, `targetId`)");
        // Serves finding a work's tag rows by targetId regardless of shelf.
        BindingAdapters.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_bookmark_mirror_tag_table_targetId` ON `bookmark_mirror_tag_table` (`targetId`)");
        // bookmark_mirror_state_table holds one row per shelfKey. Of its 20 columns, only nextUrl
        // and lastError may be NULL. It has no secondary indexes.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS `bookmark_mirror_state_table` (`shelfKey` TEXT NOT NULL, `ownerUid` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `restrictCode` INTEGER NOT NULL, `phase` INTEGER NOT NULL, `nextUrl` TEXT, `generation` INTEGER NOT NULL, `nextBackfillSeq` INTEGER NOT NULL, `headSeqCursor` INTEGER NOT NULL, `headBlockCeiling` INTEGER NOT NULL, `pagesThisRun` INTEGER NOT NULL, `itemsThisRun` INTEGER NOT NULL, `firstCompletedAt` INTEGER NOT NULL, `lastSyncedAt` INTEGER NOT NULL, `lastFullSweepAt` INTEGER NOT NULL, `lastErrorAt` INTEGER NOT NULL, `lastError` TEXT, `consecutiveFailures` INTEGER NOT NULL, `cooldownUntil` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`shelfKey`))");
        // room_master_table is Room's own bookkeeping table, written without backticks and with a
        // nullable identity_hash. dropAllTables does not remove it.
        BindingAdapters.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with this id if one exists, instead of failing, so
        // running createAllTables again still leaves a single row. The stored hash equals the
        // first hash given to the constructor.
        BindingAdapters.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa13571732362d98d27bf1cb2cc6d820')");
    }

    /**
     * Removes the 27 tables that createAllTables creates and leaves room_master_table in place.
     * SQLite drops a table's indexes along with the table, so no DROP INDEX statements are needed.
     * No table has foreign keys, so the drop order does not matter. IF EXISTS keeps a missing
     * table from raising an error.
     */
    @Override
    public final void dropAllTables(SQLiteConnection db) {
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `illust_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `illust_download_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `user_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `search_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `upload_image_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `tag_mute_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `uuid_list_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `feature_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `illust_downloading_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `general_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `remote_keys`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `discovery_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `novel_bookmark_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `novel_annotation_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `novel_reading_stats_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `novel_daily_reading_stats_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `novel_custom_theme_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `novel_custom_font_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `comic_bookmark_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `comic_reading_stats_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `download_queue`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `synonym_target_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `synonym_tag_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `feed_cache_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `bookmark_mirror_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `bookmark_mirror_tag_table`");
        BindingAdapters.execSQL(db, "DROP TABLE IF EXISTS `bookmark_mirror_state_table`");
    }

    /**
     * Has no body, so no extra work runs after Room creates the tables.
     */
    @Override
    public final void onCreate(SQLiteConnection db) {

    }

    /**
     * Hands the opened connection to the owning database's A method. This is the only place the
     * stored appDatabase field is read.
     */
    @Override
    public final void onOpen(SQLiteConnection db) {
        appDatabase.A(db);
    }

    /**
     * Has no body, so nothing extra runs after migrations complete.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection db) {

    }

    /**
     * Before migrations run, Room's DBUtil helper drops its FTS content-sync triggers from the
     * connection, so migration steps can change tables without those triggers firing.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Checks the 27 tables one by one, in the order createAllTables builds them. For each, it
     * builds an expected TableInfo from column, key and index descriptions, reads the live one
     * with TableInfo.read, and compares the two with equals. The first difference returns an
     * invalid result at once, so later tables are not checked and the message names only one
     * table. A valid result comes only after the last table matches.
     */
    @Override
    public final androidx.room.RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        // Each HashMap is sized to its table's column count, here 4, which includes the column
        // passed to HashCombiner.putLastAndNewSet. The size is only an initial capacity, so a
        // wrong number does not change the comparison.
        HashMap columns0 = new HashMap(4);
        // Each Column gives the name, the declared type, whether it is NOT NULL, its 1-based
        // position in the primary key (0 when it is not part of the key), and its default text.
        // illustID gets position 1 because it forms the key alone.
        columns0.put("illustID", new TableInfo.Column("illustID", "INTEGER", true, 1, null, 1));
        columns0.put("illustJson", new TableInfo.Column("illustJson", "TEXT", false, 0, null, 1));
        columns0.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        // In every block, the table's final column is passed to HashCombiner.putLastAndNewSet
        // along with the column map. The set it returns becomes the third TableInfo argument, the
        // foreign-key set.
        HashSet keys0 = HashCombiner.putLastAndNewSet(columns0, "type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1), 0);
        // Even an empty index set is part of what gets compared, so an index added to illust_table
        // outside this schema would make the live table differ.
        HashSet indices0 = new HashSet(0);
        TableInfo expected0 = new TableInfo("illust_table", columns0, keys0, indices0);
        // Reads the live table's columns, keys and indexes from the connection for comparison.
        TableInfo found0 = TableInfo.read(db, "illust_table");
        if (!expected0.equals(found0)) {
            // The failure text is built by HashCombiner.concat from a label naming the table and
            // its entity class, followed by the expected and found descriptions. Room treats a
            // false result as a failed schema check.
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("illust_table(ceui.lisa.database.IllustHistoryEntity).\n Expected:\n", expected0, "\n Found:\n", found0));
        }
        // The seven download columns include two with default texts, "0" for illustId and "-1" for
        // page. These must equal the DEFAULT clauses in the CREATE statement character for
        // character.
        HashMap columns1 = new HashMap(7);
        columns1.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 1, null, 1));
        columns1.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
        columns1.put("taskGson", new TableInfo.Column("taskGson", "TEXT", false, 0, null, 1));
        columns1.put("illustGson", new TableInfo.Column("illustGson", "TEXT", false, 0, null, 1));
        columns1.put("downloadTime", new TableInfo.Column("downloadTime", "INTEGER", true, 0, null, 1));
        columns1.put("illustId", new TableInfo.Column("illustId", "INTEGER", true, 0, "0", 1));
        HashSet keys1 = HashCombiner.putLastAndNewSet(columns1, "page", new TableInfo.Column("page", "INTEGER", true, 0, "-1", 1), 0);
        // Both download indexes are listed as non-unique, with one ASC order entry per indexed
        // column. The composite index lists illustId before page, matching the CREATE INDEX order.
        HashSet indices1 = new HashSet(2);
        indices1.add(new TableInfo.Index("index_illust_download_table_illustId", false, Arrays.asList("illustId"), Arrays.asList("ASC")));
        indices1.add(new TableInfo.Index("index_illust_download_table_illustId_page", false, Arrays.asList("illustId", "page"), Arrays.asList("ASC", "ASC")));
        TableInfo expected1 = new TableInfo("illust_download_table", columns1, keys1, indices1);
        TableInfo found1 = TableInfo.read(db, "illust_download_table");
        if (!expected1.equals(found1)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("illust_download_table(ceui.lisa.database.DownloadEntity).\n Expected:\n", expected1, "\n Found:\n", found1));
        }
        // user_table: userID is key position 1, userGson is the only column with notNull false,
        // and loginTime is passed to the helper as the last column.
        HashMap columns2 = new HashMap(3);
        columns2.put("userID", new TableInfo.Column("userID", "INTEGER", true, 1, null, 1));
        columns2.put("userGson", new TableInfo.Column("userGson", "TEXT", false, 0, null, 1));
        HashSet keys2 = HashCombiner.putLastAndNewSet(columns2, "loginTime", new TableInfo.Column("loginTime", "INTEGER", true, 0, null, 1), 0);
        HashSet indices2 = new HashSet(0);
        TableInfo expected2 = new TableInfo("user_table", columns2, keys2, indices2);
        TableInfo found2 = TableInfo.read(db, "user_table");
        if (!expected2.equals(found2)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("user_table(ceui.lisa.database.UserEntity).\n Expected:\n", expected2, "\n Found:\n", found2));
        }
        // search_table expects six columns, with keyword and previewIllustsJson as the two
        // nullable ones and id as the sole key column.
        HashMap columns3 = new HashMap(6);
        columns3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns3.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, 1));
        columns3.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", true, 0, null, 1));
        columns3.put("searchType", new TableInfo.Column("searchType", "INTEGER", true, 0, null, 1));
        columns3.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, 1));
        HashSet keys3 = HashCombiner.putLastAndNewSet(columns3, "previewIllustsJson", new TableInfo.Column("previewIllustsJson", "TEXT", false, 0, null, 1), 0);
        HashSet indices3 = new HashSet(0);
        TableInfo expected3 = new TableInfo("search_table", columns3, keys3, indices3);
        TableInfo found3 = TableInfo.read(db, "search_table");
        if (!expected3.equals(found3)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("search_table(ceui.lisa.database.SearchEntity).\n Expected:\n", expected3, "\n Found:\n", found3));
        }
        // upload_image_table expects id as key position 1, with fileName and filePath nullable.
        HashMap columns4 = new HashMap(4);
        columns4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns4.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
        columns4.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
        HashSet keys4 = HashCombiner.putLastAndNewSet(columns4, "uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1), 0);
        HashSet indices4 = new HashSet(0);
        TableInfo expected4 = new TableInfo("upload_image_table", columns4, keys4, indices4);
        TableInfo found4 = TableInfo.read(db, "upload_image_table");
        if (!expected4.equals(found4)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("upload_image_table(ceui.lisa.database.ImageEntity).\n Expected:\n", expected4, "\n Found:\n", found4));
        }
        // tag_mute_table's key spans two columns. id has position 1 here and type has position 2
        // in the helper call, matching PRIMARY KEY(id, type). Swapping the positions would fail
        // against the live table.
        HashMap columns5 = new HashMap(4);
        columns5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns5.put("tagJson", new TableInfo.Column("tagJson", "TEXT", false, 0, null, 1));
        columns5.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", true, 0, null, 1));
        HashSet keys5 = HashCombiner.putLastAndNewSet(columns5, "type", new TableInfo.Column("type", "INTEGER", true, 2, null, 1), 0);
        HashSet indices5 = new HashSet(0);
        TableInfo expected5 = new TableInfo("tag_mute_table", columns5, keys5, indices5);
        TableInfo found5 = TableInfo.read(db, "tag_mute_table");
        if (!expected5.equals(found5)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("tag_mute_table(ceui.lisa.database.MuteEntity).\n Expected:\n", expected5, "\n Found:\n", found5));
        }
        // uuid_list_table is the smallest entry, with two columns: the TEXT key uuid and the
        // nullable listJson.
        HashMap columns6 = new HashMap(2);
        columns6.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        HashSet keys6 = HashCombiner.putLastAndNewSet(columns6, "listJson", new TableInfo.Column("listJson", "TEXT", false, 0, null, 1), 0);
        HashSet indices6 = new HashSet(0);
        TableInfo expected6 = new TableInfo("uuid_list_table", columns6, keys6, indices6);
        TableInfo found6 = TableInfo.read(db, "uuid_list_table");
        if (!expected6.equals(found6)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("uuid_list_table(ceui.lisa.database.UUIDEntity).\n Expected:\n", expected6, "\n Found:\n", found6));
        }
        // feature_table lists all eleven columns as notNull true, in line with its CREATE
        // statement. Only uuid has a key position.
        HashMap columns7 = new HashMap(11);
        columns7.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        columns7.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, 1));
        columns7.put("starType", new TableInfo.Column("starType", "TEXT", true, 0, null, 1));
        columns7.put("userID", new TableInfo.Column("userID", "INTEGER", true, 0, null, 1));
        columns7.put("illustID", new TableInfo.Column("illustID", "INTEGER", true, 0, null, 1));
        columns7.put("illustTitle", new TableInfo.Column("illustTitle", "TEXT", true, 0, null, 1));
        columns7.put("isShowToolbar", new TableInfo.Column("isShowToolbar", "INTEGER", true, 0, null, 1));
        columns7.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns7.put("dataType", new TableInfo.Column("dataType", "TEXT", true, 0, null, 1));
        columns7.put("illustJson", new TableInfo.Column("illustJson", "TEXT", true, 0, null, 1));
        HashSet keys7 = HashCombiner.putLastAndNewSet(columns7, "seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0, null, 1), 0);
        HashSet indices7 = new HashSet(0);
        TableInfo expected7 = new TableInfo("feature_table", columns7, keys7, indices7);
        TableInfo found7 = TableInfo.read(db, "feature_table");
        if (!expected7.equals(found7)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("feature_table(ceui.lisa.feature.FeatureEntity).\n Expected:\n", expected7, "\n Found:\n", found7));
        }
        // illust_downloading_table expects fileName as the TEXT key, with uuid and taskGson
        // nullable.
        HashMap columns8 = new HashMap(3);
        columns8.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 1, null, 1));
        columns8.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        HashSet keys8 = HashCombiner.putLastAndNewSet(columns8, "taskGson", new TableInfo.Column("taskGson", "TEXT", false, 0, null, 1), 0);
        HashSet indices8 = new HashSet(0);
        TableInfo expected8 = new TableInfo("illust_downloading_table", columns8, keys8, indices8);
        TableInfo found8 = TableInfo.read(db, "illust_downloading_table");
        if (!expected8.equals(found8)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("illust_downloading_table(ceui.lisa.database.DownloadingEntity).\n Expected:\n", expected8, "\n Found:\n", found8));
        }
        // general_table gives id key position 1 and recordType position 2, the order used in
        // PRIMARY KEY(id, recordType).
        HashMap columns9 = new HashMap(5);
        columns9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns9.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
        columns9.put("entityType", new TableInfo.Column("entityType", "INTEGER", true, 0, null, 1));
        columns9.put("recordType", new TableInfo.Column("recordType", "INTEGER", true, 2, null, 1));
        HashSet keys9 = HashCombiner.putLastAndNewSet(columns9, "updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, 1), 0);
        HashSet indices9 = new HashSet(0);
        TableInfo expected9 = new TableInfo("general_table", columns9, keys9, indices9);
        TableInfo found9 = TableInfo.read(db, "general_table");
        if (!expected9.equals(found9)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("general_table(ceui.pixiv.db.GeneralEntity).\n Expected:\n", expected9, "\n Found:\n", found9));
        }
        // remote_keys expects recordType as its only key column and nextPageUrl as its only
        // nullable one.
        HashMap columns10 = new HashMap(3);
        columns10.put("recordType", new TableInfo.Column("recordType", "INTEGER", true, 1, null, 1));
        columns10.put("nextPageUrl", new TableInfo.Column("nextPageUrl", "TEXT", false, 0, null, 1));
        HashSet keys10 = HashCombiner.putLastAndNewSet(columns10, "lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "INTEGER", true, 0, null, 1), 0);
        HashSet indices10 = new HashSet(0);
        TableInfo expected10 = new TableInfo("remote_keys", columns10, keys10, indices10);
        TableInfo found10 = TableInfo.read(db, "remote_keys");
        if (!expected10.equals(found10)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("remote_keys(ceui.pixiv.db.RemoteKey).\n Expected:\n", expected10, "\n Found:\n", found10));
        }
        // discovery_table's score is described as REAL, and every column is notNull true.
        HashMap columns11 = new HashMap(7);
        columns11.put("illustId", new TableInfo.Column("illustId", "INTEGER", true, 1, null, 1));
        columns11.put("illustJson", new TableInfo.Column("illustJson", "TEXT", true, 0, null, 1));
        columns11.put("score", new TableInfo.Column("score", "REAL", true, 0, null, 1));
        columns11.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        columns11.put("collectedTime", new TableInfo.Column("collectedTime", "INTEGER", true, 0, null, 1));
        columns11.put("shown", new TableInfo.Column("shown", "INTEGER", true, 0, null, 1));
        HashSet keys11 = HashCombiner.putLastAndNewSet(columns11, "authorId", new TableInfo.Column("authorId", "INTEGER", true, 0, null, 1), 0);
        HashSet indices11 = new HashSet(0);
        TableInfo expected11 = new TableInfo("discovery_table", columns11, keys11, indices11);
        TableInfo found11 = TableInfo.read(db, "discovery_table");
        if (!expected11.equals(found11)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("discovery_table(ceui.pixiv.db.DiscoveryEntity).\n Expected:\n", expected11, "\n Found:\n", found11));
        }
        // bookmarkId is described as an INTEGER key at position 1. The Column carries no
        // autoincrement flag, so only its type, nullability and key position are compared.
        HashMap columns12 = new HashMap(7);
        columns12.put("bookmarkId", new TableInfo.Column("bookmarkId", "INTEGER", true, 1, null, 1));
        columns12.put("novelId", new TableInfo.Column("novelId", "INTEGER", true, 0, null, 1));
        columns12.put("charIndex", new TableInfo.Column("charIndex", "INTEGER", true, 0, null, 1));
        columns12.put("pageIndex", new TableInfo.Column("pageIndex", "INTEGER", true, 0, null, 1));
        columns12.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, 1));
        columns12.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
        HashSet keys12 = HashCombiner.putLastAndNewSet(columns12, "createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1), 0);
        // Both novel bookmark indexes are single-column and non-unique, matching the two CREATE
        // INDEX statements.
        HashSet indices12 = new HashSet(2);
        indices12.add(new TableInfo.Index("index_novel_bookmark_table_novelId", false, Arrays.asList("novelId"), Arrays.asList("ASC")));
        indices12.add(new TableInfo.Index("index_novel_bookmark_table_createdTime", false, Arrays.asList("createdTime"), Arrays.asList("ASC")));
        TableInfo expected12 = new TableInfo("novel_bookmark_table", columns12, keys12, indices12);
        TableInfo found12 = TableInfo.read(db, "novel_bookmark_table");
        if (!expected12.equals(found12)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("novel_bookmark_table(ceui.lisa.database.NovelBookmarkEntity).\n Expected:\n", expected12, "\n Found:\n", found12));
        }
        // novel_annotation_table expects ten columns, all NOT NULL, with annotationId as the only
        // key column.
        HashMap columns13 = new HashMap(10);
        columns13.put("annotationId", new TableInfo.Column("annotationId", "INTEGER", true, 1, null, 1));
        columns13.put("novelId", new TableInfo.Column("novelId", "INTEGER", true, 0, null, 1));
        columns13.put("charStart", new TableInfo.Column("charStart", "INTEGER", true, 0, null, 1));
        columns13.put("charEnd", new TableInfo.Column("charEnd", "INTEGER", true, 0, null, 1));
        columns13.put("excerpt", new TableInfo.Column("excerpt", "TEXT", true, 0, null, 1));
        columns13.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
        columns13.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
        columns13.put("kind", new TableInfo.Column("kind", "INTEGER", true, 0, null, 1));
        columns13.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
        HashSet keys13 = HashCombiner.putLastAndNewSet(columns13, "updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, 1), 0);
        // The second index lists novelId before charStart, the same column order as its CREATE
        // INDEX.
        HashSet indices13 = new HashSet(2);
        indices13.add(new TableInfo.Index("index_novel_annotation_table_novelId", false, Arrays.asList("novelId"), Arrays.asList("ASC")));
        indices13.add(new TableInfo.Index("index_novel_annotation_table_novelId_charStart", false, Arrays.asList("novelId", "charStart"), Arrays.asList("ASC", "ASC")));
        TableInfo expected13 = new TableInfo("novel_annotation_table", columns13, keys13, indices13);
        TableInfo found13 = TableInfo.read(db, "novel_annotation_table");
        if (!expected13.equals(found13)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("novel_annotation_table(ceui.lisa.database.NovelAnnotationEntity).\n Expected:\n", expected13, "\n Found:\n", found13));
        }
        // novel_reading_stats_table expects eleven NOT NULL columns keyed by novelId, with
        // completed passed last through the helper.
        HashMap columns14 = new HashMap(11);
        columns14.put("novelId", new TableInfo.Column("novelId", "INTEGER", true, 1, null, 1));
        columns14.put("lastCharIndex", new TableInfo.Column("lastCharIndex", "INTEGER", true, 0, null, 1));
        columns14.put("lastPageIndex", new TableInfo.Column("lastPageIndex", "INTEGER", true, 0, null, 1));
        columns14.put("totalPageCount", new TableInfo.Column("totalPageCount", "INTEGER", true, 0, null, 1));
        columns14.put("lastReadTime", new TableInfo.Column("lastReadTime", "INTEGER", true, 0, null, 1));
        columns14.put("firstReadTime", new TableInfo.Column("firstReadTime", "INTEGER", true, 0, null, 1));
        columns14.put("openCount", new TableInfo.Column("openCount", "INTEGER", true, 0, null, 1));
        columns14.put("totalDurationMs", new TableInfo.Column("totalDurationMs", "INTEGER", true, 0, null, 1));
        columns14.put("totalFlips", new TableInfo.Column("totalFlips", "INTEGER", true, 0, null, 1));
        columns14.put("totalCharsRead", new TableInfo.Column("totalCharsRead", "INTEGER", true, 0, null, 1));
        HashSet keys14 = HashCombiner.putLastAndNewSet(columns14, "completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1), 0);
        HashSet indices14 = new HashSet(0);
        TableInfo expected14 = new TableInfo("novel_reading_stats_table", columns14, keys14, indices14);
        TableInfo found14 = TableInfo.read(db, "novel_reading_stats_table");
        if (!expected14.equals(found14)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("novel_reading_stats_table(ceui.lisa.database.NovelReadingStatsEntity).\n Expected:\n", expected14, "\n Found:\n", found14));
        }
        // novel_daily_reading_stats_table expects five NOT NULL integer columns keyed by dayEpoch.
        HashMap columns15 = new HashMap(5);
        columns15.put("dayEpoch", new TableInfo.Column("dayEpoch", "INTEGER", true, 1, null, 1));
        columns15.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, null, 1));
        columns15.put("charsRead", new TableInfo.Column("charsRead", "INTEGER", true, 0, null, 1));
        columns15.put("flipCount", new TableInfo.Column("flipCount", "INTEGER", true, 0, null, 1));
        HashSet keys15 = HashCombiner.putLastAndNewSet(columns15, "novelsTouched", new TableInfo.Column("novelsTouched", "INTEGER", true, 0, null, 1), 0);
        HashSet indices15 = new HashSet(0);
        TableInfo expected15 = new TableInfo("novel_daily_reading_stats_table", columns15, keys15, indices15);
        TableInfo found15 = TableInfo.read(db, "novel_daily_reading_stats_table");
        if (!expected15.equals(found15)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("novel_daily_reading_stats_table(ceui.lisa.database.DailyReadingStatsEntity).\n Expected:\n", expected15, "\n Found:\n", found15));
        }
        // The custom theme entry lists fourteen columns. backgroundImagePath is the only one with
        // notNull false.
        HashMap columns16 = new HashMap(14);
        columns16.put("themeId", new TableInfo.Column("themeId", "INTEGER", true, 1, null, 1));
        columns16.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns16.put("backgroundColor", new TableInfo.Column("backgroundColor", "INTEGER", true, 0, null, 1));
        columns16.put("textColor", new TableInfo.Column("textColor", "INTEGER", true, 0, null, 1));
        columns16.put("secondaryTextColor", new TableInfo.Column("secondaryTextColor", "INTEGER", true, 0, null, 1));
        columns16.put("accentColor", new TableInfo.Column("accentColor", "INTEGER", true, 0, null, 1));
        columns16.put("linkColor", new TableInfo.Column("linkColor", "INTEGER", true, 0, null, 1));
        columns16.put("selectionColor", new TableInfo.Column("selectionColor", "INTEGER", true, 0, null, 1));
        columns16.put("highlightColor", new TableInfo.Column("highlightColor", "INTEGER", true, 0, null, 1));
        columns16.put("dividerColor", new TableInfo.Column("dividerColor", "INTEGER", true, 0, null, 1));
        columns16.put("chapterTitleColor", new TableInfo.Column("chapterTitleColor", "INTEGER", true, 0, null, 1));
        columns16.put("isDark", new TableInfo.Column("isDark", "INTEGER", true, 0, null, 1));
        columns16.put("backgroundImagePath", new TableInfo.Column("backgroundImagePath", "TEXT", false, 0, null, 1));
        HashSet keys16 = HashCombiner.putLastAndNewSet(columns16, "createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1), 0);
        HashSet indices16 = new HashSet(0);
        TableInfo expected16 = new TableInfo("novel_custom_theme_table", columns16, keys16, indices16);
        TableInfo found16 = TableInfo.read(db, "novel_custom_theme_table");
        if (!expected16.equals(found16)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("novel_custom_theme_table(ceui.lisa.database.NovelCustomThemeEntity).\n Expected:\n", expected16, "\n Found:\n", found16));
        }
        // The custom font entry expects six NOT NULL columns keyed by fontId.
        HashMap columns17 = new HashMap(6);
        columns17.put("fontId", new TableInfo.Column("fontId", "INTEGER", true, 1, null, 1));
        columns17.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
        columns17.put("relativePath", new TableInfo.Column("relativePath", "TEXT", true, 0, null, 1));
        columns17.put("originalUri", new TableInfo.Column("originalUri", "TEXT", true, 0, null, 1));
        columns17.put("byteSize", new TableInfo.Column("byteSize", "INTEGER", true, 0, null, 1));
        HashSet keys17 = HashCombiner.putLastAndNewSet(columns17, "installedTime", new TableInfo.Column("installedTime", "INTEGER", true, 0, null, 1), 0);
        HashSet indices17 = new HashSet(0);
        TableInfo expected17 = new TableInfo("novel_custom_font_table", columns17, keys17, indices17);
        TableInfo found17 = TableInfo.read(db, "novel_custom_font_table");
        if (!expected17.equals(found17)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("novel_custom_font_table(ceui.lisa.database.NovelCustomFontEntity).\n Expected:\n", expected17, "\n Found:\n", found17));
        }
        // The comic bookmark entry keeps the preview_url spelling from the CREATE statement and
        // declares one illustId index.
        HashMap columns18 = new HashMap(7);
        columns18.put("bookmarkId", new TableInfo.Column("bookmarkId", "INTEGER", true, 1, null, 1));
        columns18.put("illustId", new TableInfo.Column("illustId", "INTEGER", true, 0, null, 1));
        columns18.put("pageIndex", new TableInfo.Column("pageIndex", "INTEGER", true, 0, null, 1));
        columns18.put("totalPages", new TableInfo.Column("totalPages", "INTEGER", true, 0, null, 1));
        columns18.put("preview_url", new TableInfo.Column("preview_url", "TEXT", true, 0, null, 1));
        columns18.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
        HashSet keys18 = HashCombiner.putLastAndNewSet(columns18, "createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1), 0);
        HashSet indices18 = new HashSet(1);
        indices18.add(new TableInfo.Index("index_comic_bookmark_table_illustId", false, Arrays.asList("illustId"), Arrays.asList("ASC")));
        TableInfo expected18 = new TableInfo("comic_bookmark_table", columns18, keys18, indices18);
        TableInfo found18 = TableInfo.read(db, "comic_bookmark_table");
        if (!expected18.equals(found18)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("comic_bookmark_table(ceui.lisa.database.ComicBookmarkEntity).\n Expected:\n", expected18, "\n Found:\n", found18));
        }
        // comic_reading_stats_table expects nine NOT NULL integer columns keyed by illustId.
        HashMap columns19 = new HashMap(9);
        columns19.put("illustId", new TableInfo.Column("illustId", "INTEGER", true, 1, null, 1));
        columns19.put("lastPageIndex", new TableInfo.Column("lastPageIndex", "INTEGER", true, 0, null, 1));
        columns19.put("totalPageCount", new TableInfo.Column("totalPageCount", "INTEGER", true, 0, null, 1));
        columns19.put("lastReadTime", new TableInfo.Column("lastReadTime", "INTEGER", true, 0, null, 1));
        columns19.put("firstReadTime", new TableInfo.Column("firstReadTime", "INTEGER", true, 0, null, 1));
        columns19.put("openCount", new TableInfo.Column("openCount", "INTEGER", true, 0, null, 1));
        columns19.put("totalDurationMs", new TableInfo.Column("totalDurationMs", "INTEGER", true, 0, null, 1));
        columns19.put("totalFlips", new TableInfo.Column("totalFlips", "INTEGER", true, 0, null, 1));
        HashSet keys19 = HashCombiner.putLastAndNewSet(columns19, "completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1), 0);
        HashSet indices19 = new HashSet(0);
        TableInfo expected19 = new TableInfo("comic_reading_stats_table", columns19, keys19, indices19);
        TableInfo found19 = TableInfo.read(db, "comic_reading_stats_table");
        if (!expected19.equals(found19)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("comic_reading_stats_table(ceui.lisa.database.ComicReadingStatsEntity).\n Expected:\n", expected19, "\n Found:\n", found19));
        }
        // download_queue expects eleven columns. errorMsg, finishedAt and illustGson are marked
        // notNull false; every other column is NOT NULL.
        HashMap columns20 = new HashMap(11);
        columns20.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns20.put("illustId", new TableInfo.Column("illustId", "INTEGER", true, 0, null, 1));
        columns20.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        columns20.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, 1));
        columns20.put("sourceTag", new TableInfo.Column("sourceTag", "TEXT", true, 0, null, 1));
        columns20.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        columns20.put("errorMsg", new TableInfo.Column("errorMsg", "TEXT", false, 0, null, 1));
        columns20.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, 1));
        columns20.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        columns20.put("finishedAt", new TableInfo.Column("finishedAt", "INTEGER", false, 0, null, 1));
        HashSet keys20 = HashCombiner.putLastAndNewSet(columns20, "illustGson", new TableInfo.Column("illustGson", "TEXT", false, 0, null, 1), 0);
        // The three queue indexes are each single-column and non-unique, on status, seq and
        // illustId.
        HashSet indices20 = new HashSet(3);
        indices20.add(new TableInfo.Index("index_download_queue_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        indices20.add(new TableInfo.Index("index_download_queue_seq", false, Arrays.asList("seq"), Arrays.asList("ASC")));
        indices20.add(new TableInfo.Index("index_download_queue_illustId", false, Arrays.asList("illustId"), Arrays.asList("ASC")));
        TableInfo expected20 = new TableInfo("download_queue", columns20, keys20, indices20);
        TableInfo found20 = TableInfo.read(db, "download_queue");
        if (!expected20.equals(found20)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("download_queue(ceui.pixiv.db.queue.DownloadQueueEntity).\n Expected:\n", expected20, "\n Found:\n", found20));
        }
        // synonym_target_table expects four NOT NULL columns keyed by id.
        HashMap columns21 = new HashMap(4);
        columns21.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns21.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns21.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        HashSet keys21 = HashCombiner.putLastAndNewSet(columns21, "lastUsedAt", new TableInfo.Column("lastUsedAt", "INTEGER", true, 0, null, 1), 0);
        HashSet indices21 = new HashSet(1);
        // The second argument, true, marks this index as unique, matching CREATE UNIQUE INDEX. It
        // is the only unique index in the expected schema.
        indices21.add(new TableInfo.Index("index_synonym_target_table_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo expected21 = new TableInfo("synonym_target_table", columns21, keys21, indices21);
        TableInfo found21 = TableInfo.read(db, "synonym_target_table");
        if (!expected21.equals(found21)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("synonym_target_table(ceui.pixiv.db.synonym.SynonymTargetEntity).\n Expected:\n", expected21, "\n Found:\n", found21));
        }
        // synonym_tag_table expects remark as its only nullable column, and its two indexes are
        // non-unique.
        HashMap columns22 = new HashMap(5);
        columns22.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns22.put("targetId", new TableInfo.Column("targetId", "INTEGER", true, 0, null, 1));
        columns22.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns22.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        HashSet keys22 = HashCombiner.putLastAndNewSet(columns22, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1), 0);
        HashSet indices22 = new HashSet(2);
        indices22.add(new TableInfo.Index("index_synonym_tag_table_targetId", false, Arrays.asList("targetId"), Arrays.asList("ASC")));
        indices22.add(new TableInfo.Index("index_synonym_tag_table_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo expected22 = new TableInfo("synonym_tag_table", columns22, keys22, indices22);
        TableInfo found22 = TableInfo.read(db, "synonym_tag_table");
        if (!expected22.equals(found22)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("synonym_tag_table(ceui.pixiv.db.synonym.SynonymTagEntity).\n Expected:\n", expected22, "\n Found:\n", found22));
        }
        // feed_cache_table expects cacheKey as a TEXT key, nextCursor as nullable, and a single
        // savedAt index.
        HashMap columns23 = new HashMap(5);
        columns23.put("cacheKey", new TableInfo.Column("cacheKey", "TEXT", true, 1, null, 1));
        columns23.put("schemaVersion", new TableInfo.Column("schemaVersion", "INTEGER", true, 0, null, 1));
        columns23.put("payloadJson", new TableInfo.Column("payloadJson", "TEXT", true, 0, null, 1));
        columns23.put("nextCursor", new TableInfo.Column("nextCursor", "TEXT", false, 0, null, 1));
        HashSet keys23 = HashCombiner.putLastAndNewSet(columns23, "savedAt", new TableInfo.Column("savedAt", "INTEGER", true, 0, null, 1), 0);
        HashSet indices23 = new HashSet(1);
        indices23.add(new TableInfo.Index("index_feed_cache_table_savedAt", false, Arrays.asList("savedAt"), Arrays.asList("ASC")));
        TableInfo expected23 = new TableInfo("feed_cache_table", columns23, keys23, indices23);
        TableInfo found23 = TableInfo.read(db, "feed_cache_table");
        if (!expected23.equals(found23)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("feed_cache_table(ceui.pixiv.db.FeedCacheEntity).\n Expected:\n", expected23, "\n Found:\n", found23));
        }
        // bookmark_mirror_table's map is sized for 30 columns, and 29 of them are put directly.
        // shelfKey and targetId carry key positions 1 and 2, matching PRIMARY KEY(shelfKey,
        // targetId).
        HashMap columns24 = new HashMap(30);
        columns24.put("shelfKey", new TableInfo.Column("shelfKey", "TEXT", true, 1, null, 1));
        columns24.put("targetId", new TableInfo.Column("targetId", "INTEGER", true, 2, null, 1));
        columns24.put("ownerUid", new TableInfo.Column("ownerUid", "INTEGER", true, 0, null, 1));
        columns24.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, 1));
        columns24.put("restrictCode", new TableInfo.Column("restrictCode", "INTEGER", true, 0, null, 1));
        columns24.put("bookmarkSeq", new TableInfo.Column("bookmarkSeq", "INTEGER", true, 0, null, 1));
        columns24.put("payloadJson", new TableInfo.Column("payloadJson", "TEXT", true, 0, null, 1));
        columns24.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columns24.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 0, null, 1));
        columns24.put("authorName", new TableInfo.Column("authorName", "TEXT", true, 0, null, 1));
        columns24.put("workType", new TableInfo.Column("workType", "TEXT", true, 0, null, 1));
        columns24.put("pageCount", new TableInfo.Column("pageCount", "INTEGER", true, 0, null, 1));
        columns24.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        columns24.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        columns24.put("aspectRatio", new TableInfo.Column("aspectRatio", "REAL", true, 0, null, 1));
        columns24.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0, null, 1));
        columns24.put("totalBookmarks", new TableInfo.Column("totalBookmarks", "INTEGER", true, 0, null, 1));
        columns24.put("totalView", new TableInfo.Column("totalView", "INTEGER", true, 0, null, 1));
        columns24.put("textLength", new TableInfo.Column("textLength", "INTEGER", true, 0, null, 1));
        columns24.put("createDateMs", new TableInfo.Column("createDateMs", "INTEGER", true, 0, null, 1));
        columns24.put("aiType", new TableInfo.Column("aiType", "INTEGER", true, 0, null, 1));
        columns24.put("xRestrict", new TableInfo.Column("xRestrict", "INTEGER", true, 0, null, 1));
        columns24.put("sanityLevel", new TableInfo.Column("sanityLevel", "INTEGER", true, 0, null, 1));
        columns24.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, 1));
        columns24.put("isMuted", new TableInfo.Column("isMuted", "INTEGER", true, 0, null, 1));
        columns24.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0, null, 1));
        columns24.put("tagCount", new TableInfo.Column("tagCount", "INTEGER", true, 0, null, 1));
        columns24.put("searchText", new TableInfo.Column("searchText", "TEXT", true, 0, null, 1));
        columns24.put("syncedAt", new TableInfo.Column("syncedAt", "INTEGER", true, 0, null, 1));
        HashSet keys24 = HashCombiner.putLastAndNewSet(columns24, "generation", new TableInfo.Column("generation", "INTEGER", true, 0, null, 1), 0);
        // The sixteen expected indexes mirror the sixteen CREATE INDEX statements for this table.
        // Adding, removing or reordering a column in any of them has to be done in both places.
        HashSet indices24 = new HashSet(16);
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_shelfKey_bookmarkSeq", false, Arrays.asList("shelfKey", "bookmarkSeq"), Arrays.asList("ASC", "ASC")));
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_shelfKey_createDateMs", false, Arrays.asList("shelfKey", "createDateMs"), Arrays.asList("ASC", "ASC")));
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_shelfKey_totalBookmarks", false, Arrays.asList("shelfKey", "totalBookmarks"), Arrays.asList("ASC", "ASC")));
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_shelfKey_totalView", false, Arrays.asList("shelfKey", "totalView"), Arrays.asList("ASC", "ASC")));
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_shelfKey_textLength", false, Arrays.asList("shelfKey", "textLength"), Arrays.asList("ASC", "ASC")));
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_shelfKey_title", false, Arrays.asList("shelfKey", "title"), Arrays.asList("ASC", "ASC")));
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_shelfKey_aspectRatio", false, Arrays.asList("shelfKey", "aspectRatio"), Arrays.asList("ASC", "ASC")));
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_shelfKey_authorId_bookmarkSeq", false, Arrays.asList("shelfKey", "authorId", "bookmarkSeq"), Arrays.asList("ASC", "ASC", "ASC")));
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_shelfKey_seriesId", false, Arrays.asList("shelfKey", "seriesId"), Arrays.asList("ASC", "ASC")));
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_shelfKey_workType_bookmarkSeq", false, Arrays.asList("shelfKey", "workType", "bookmarkSeq"), Arrays.asList("ASC", "ASC", "ASC")));
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_shelfKey_xRestrict_bookmarkSeq", false, Arrays.asList("shelfKey", "xRestrict", "bookmarkSeq"), Arrays.asList("ASC", "ASC", "ASC")));
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_shelfKey_aiType_bookmarkSeq", false, Arrays.asList("shelfKey", "aiType", "bookmarkSeq"), Arrays.asList("ASC", "ASC", "ASC")));
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_shelfKey_pageCount_bookmarkSeq", false, Arrays.asList("shelfKey", "pageCount", "bookmarkSeq"), Arrays.asList("ASC", "ASC", "ASC")));
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_shelfKey_orientation_bookmarkSeq", false, Arrays.asList("shelfKey", "orientation", "bookmarkSeq"), Arrays.asList("ASC", "ASC", "ASC")));
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_shelfKey_generation", false, Arrays.asList("shelfKey", "generation"), Arrays.asList("ASC", "ASC")));
        indices24.add(new TableInfo.Index("index_bookmark_mirror_table_targetId", false, Arrays.asList("targetId"), Arrays.asList("ASC")));
        TableInfo expected24 = new TableInfo("bookmark_mirror_table", columns24, keys24, indices24);
        TableInfo found24 = TableInfo.read(db, "bookmark_mirror_table");
        if (!expected24.equals(found24)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("bookmark_mirror_table(ceui.pixiv.db.mirror.BookmarkMirrorEntity).\n Expected:\n", expected24, "\n Found:\n", found24));
        }
        // The tag mirror key spans three columns: shelfKey at position 1, targetId at 2 and
        // tagName at 3. displayName and translatedName are not part of the key.
        HashMap columns25 = new HashMap(5);
        columns25.put("shelfKey", new TableInfo.Column("shelfKey", "TEXT", true, 1, null, 1));
        columns25.put("targetId", new TableInfo.Column("targetId", "INTEGER", true, 2, null, 1));
        columns25.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 3, null, 1));
        columns25.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
        HashSet keys25 = HashCombiner.putLastAndNewSet(columns25, "translatedName", new TableInfo.Column("translatedName", "TEXT", true, 0, null, 1), 0);
        HashSet indices25 = new HashSet(3);
        indices25.add(new TableInfo.Index("index_bookmark_mirror_tag_table_shelfKey_tagName", false, Arrays.asList("shelfKey", "tagName"), Arrays.asList("ASC", "ASC")));
        indices25.add(new TableInfo.Index("index_bookmark_mirror_tag_table_shelfKey_targetId", false, Arrays.asList("shelfKey", "targetId"), Arrays.asList("ASC", "ASC")));
        indices25.add(new TableInfo.Index("index_bookmark_mirror_tag_table_targetId", false, Arrays.asList("targetId"), Arrays.asList("ASC")));
        TableInfo expected25 = new TableInfo("bookmark_mirror_tag_table", columns25, keys25, indices25);
        TableInfo found25 = TableInfo.read(db, "bookmark_mirror_tag_table");
        if (!expected25.equals(found25)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("bookmark_mirror_tag_table(ceui.pixiv.db.mirror.BookmarkMirrorTagEntity).\n Expected:\n", expected25, "\n Found:\n", found25));
        }
        // bookmark_mirror_state_table expects twenty columns keyed by shelfKey, with nextUrl and
        // lastError the only ones marked notNull false.
        HashMap columns26 = new HashMap(20);
        columns26.put("shelfKey", new TableInfo.Column("shelfKey", "TEXT", true, 1, null, 1));
        columns26.put("ownerUid", new TableInfo.Column("ownerUid", "INTEGER", true, 0, null, 1));
        columns26.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, 1));
        columns26.put("restrictCode", new TableInfo.Column("restrictCode", "INTEGER", true, 0, null, 1));
        columns26.put("phase", new TableInfo.Column("phase", "INTEGER", true, 0, null, 1));
        columns26.put("nextUrl", new TableInfo.Column("nextUrl", "TEXT", false, 0, null, 1));
        columns26.put("generation", new TableInfo.Column("generation", "INTEGER", true, 0, null, 1));
        columns26.put("nextBackfillSeq", new TableInfo.Column("nextBackfillSeq", "INTEGER", true, 0, null, 1));
        columns26.put("headSeqCursor", new TableInfo.Column("headSeqCursor", "INTEGER", true, 0, null, 1));
        columns26.put("headBlockCeiling", new TableInfo.Column("headBlockCeiling", "INTEGER", true, 0, null, 1));
        columns26.put("pagesThisRun", new TableInfo.Column("pagesThisRun", "INTEGER", true, 0, null, 1));
        columns26.put("itemsThisRun", new TableInfo.Column("itemsThisRun", "INTEGER", true, 0, null, 1));
        columns26.put("firstCompletedAt", new TableInfo.Column("firstCompletedAt", "INTEGER", true, 0, null, 1));
        columns26.put("lastSyncedAt", new TableInfo.Column("lastSyncedAt", "INTEGER", true, 0, null, 1));
        columns26.put("lastFullSweepAt", new TableInfo.Column("lastFullSweepAt", "INTEGER", true, 0, null, 1));
        columns26.put("lastErrorAt", new TableInfo.Column("lastErrorAt", "INTEGER", true, 0, null, 1));
        columns26.put("lastError", new TableInfo.Column("lastError", "TEXT", false, 0, null, 1));
        columns26.put("consecutiveFailures", new TableInfo.Column("consecutiveFailures", "INTEGER", true, 0, null, 1));
        columns26.put("cooldownUntil", new TableInfo.Column("cooldownUntil", "INTEGER", true, 0, null, 1));
        HashSet keys26 = HashCombiner.putLastAndNewSet(columns26, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1), 0);
        // The state table declares no indexes, so its expected index set is empty.
        HashSet indices26 = new HashSet(0);
        TableInfo expected26 = new TableInfo("bookmark_mirror_state_table", columns26, keys26, indices26);
        TableInfo found26 = TableInfo.read(db, "bookmark_mirror_state_table");
        // This is the last table checked, so the test is inverted: a match here means all 27
        // tables matched, and the valid result carries no message.
        if (expected26.equals(found26)) {
            return new androidx.room.RoomOpenDelegate.ValidationResult(true, null);
        }
        // Reached only when the last table differs, this returns the same kind of failure message
        // as the earlier checks.
        return new androidx.room.RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("bookmark_mirror_state_table(ceui.pixiv.db.mirror.BookmarkMirrorStateEntity).\n Expected:\n", expected26, "\n Found:\n", found26));
    }
}
