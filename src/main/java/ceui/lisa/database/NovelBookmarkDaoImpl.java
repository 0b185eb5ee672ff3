package ceui.lisa.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.illust.DbQueryTask;

import java.util.List;

/**
 * Bookmarks of places in the novel reader (novel_bookmark_table). The three adapters are built
 * once per DAO and reused for every call.
 */
public final class NovelBookmarkDaoImpl {
   private final RoomDatabase __db;
   private final EntityInsertAdapter __insertAdapterOfNovelBookmarkEntity;
   private final EntityDeleteOrUpdateAdapter __deleteAdapterOfNovelBookmarkEntity;
   private final EntityDeleteOrUpdateAdapter __updateAdapterOfNovelBookmarkEntity;

   public NovelBookmarkDaoImpl(AppDatabase database) {
      this.__db = database;
      this.__insertAdapterOfNovelBookmarkEntity = new NovelBookmarkInsertAdapter(this);
      this.__deleteAdapterOfNovelBookmarkEntity = new NovelBookmarkDeleteAdapter(this);
      this.__updateAdapterOfNovelBookmarkEntity = new NovelBookmarkUpdateAdapter(this);
   }

   /** Inserts or replaces the bookmark and returns its row id. */
   public final long insertBookmark(NovelBookmarkEntity bookmark) {
      return (Long) DBUtil.performBlocking(this.__db, false, true,
            connection -> this.__insertAdapterOfNovelBookmarkEntity.insertAndReturnId(connection, bookmark));
   }

   /** Rewrites the bookmark with the same bookmarkId. */
   public final void updateBookmark(NovelBookmarkEntity bookmark) {
      DBUtil.performBlocking(this.__db, false, true,
            connection -> this.__updateAdapterOfNovelBookmarkEntity.handle(connection, bookmark));
   }

   /** Removes the bookmark with the same bookmarkId. */
   public final void deleteBookmark(NovelBookmarkEntity bookmark) {
      DBUtil.performBlocking(this.__db, false, true,
            connection -> this.__deleteAdapterOfNovelBookmarkEntity.handle(connection, bookmark));
   }

   /** The bookmarks of one novel, in text order. */
   @SuppressWarnings("unchecked")
   public final List<NovelBookmarkEntity> fetchByNovelId(long novelId) {
      return (List<NovelBookmarkEntity>) DBUtil.performBlocking(this.__db, true, false, new DbQueryTask(novelId, 13));
   }
}
