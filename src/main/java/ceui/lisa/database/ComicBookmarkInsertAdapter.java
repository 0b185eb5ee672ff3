/*
 * Binds a ComicBookmarkEntity to the seven placeholders of an insert-or-replace into
 * comic_bookmark_table, with null strings bound as SQL NULL.
 */
package ceui.lisa.database;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ComicBookmarkInsertAdapter extends EntityInsertAdapter {
   final ComicBookmarkDaoImpl owner;

   public ComicBookmarkInsertAdapter(ComicBookmarkDaoImpl owner) {
      this.owner = owner;
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      ComicBookmarkEntity entity = (ComicBookmarkEntity)item;
      // Index 1 passes through nullif(?, 0). A bookmarkId of 0 reaches SQLite as NULL. Any other
      // id, for example 42, is kept as 42 and, under OR REPLACE, replaces a row already keyed 42.
      statement.bindLong(1, entity.bookmarkId);
      statement.bindLong(2, entity.illustId);
      statement.bindLong(3, entity.pageIndex);
      statement.bindLong(4, entity.totalPages);
      // The previewUrl field fills the preview_url column, so the field and column names differ
      // here.
      String text = entity.previewUrl;
      if (text == null) {
         statement.bindNull(5);
      } else {
         statement.bindText(5, text);
      }

      text = entity.note;
      if (text == null) {
         statement.bindNull(6);
      } else {
         statement.bindText(6, text);
      }

      statement.bindLong(7, entity.createdTime);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `comic_bookmark_table` (`bookmarkId`,`illustId`,`pageIndex`,`totalPages`,`preview_url`,`note`,`createdTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
   }
}
