/*
 * Deletes the novel_bookmark_table row whose bookmarkId equals the entity's; no other field is
 * read.
 */
package ceui.lisa.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class NovelBookmarkDeleteAdapter extends EntityDeleteOrUpdateAdapter {
   final NovelBookmarkDaoImpl owner;

   public NovelBookmarkDeleteAdapter(NovelBookmarkDaoImpl owner) {
      this.owner = owner;
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      // Unlike the insert, no nullif is applied, so an id of 0 is compared as 0.
      statement.bindLong(1, ((NovelBookmarkEntity)item).getBookmarkId());
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `novel_bookmark_table` WHERE `bookmarkId` = ?";
   }
}
