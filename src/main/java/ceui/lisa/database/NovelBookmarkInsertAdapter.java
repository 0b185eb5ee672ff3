/*
 * Binds a NovelBookmarkEntity to the seven placeholders of an insert-or-replace into
 * novel_bookmark_table, with a null preview or note bound as SQL NULL.
 */
package ceui.lisa.database;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class NovelBookmarkInsertAdapter extends EntityInsertAdapter {
   final NovelBookmarkDaoImpl owner;

   public NovelBookmarkInsertAdapter(NovelBookmarkDaoImpl owner) {
      this.owner = owner;
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      NovelBookmarkEntity entity = (NovelBookmarkEntity)item;
      // Through nullif(?, 0), an id of 0 reaches SQLite as NULL. Any other id, for example 7, is
      // kept and, under OR REPLACE, replaces an existing row with id 7. createdTime goes last, at
      // index 7.
      statement.bindLong(1, entity.getBookmarkId());
      statement.bindLong(2, entity.getNovelId());
      statement.bindLong(3, entity.getCharIndex());
      statement.bindLong(4, entity.getPageIndex());
      if (entity.getPreview() == null) {
         statement.bindNull(5);
      } else {
         statement.bindText(5, entity.getPreview());
      }

      if (entity.getNote() == null) {
         statement.bindNull(6);
      } else {
         statement.bindText(6, entity.getNote());
      }

      statement.bindLong(7, entity.getCreatedTime());
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `novel_bookmark_table` (`bookmarkId`,`novelId`,`charIndex`,`pageIndex`,`preview`,`note`,`createdTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
   }
}
