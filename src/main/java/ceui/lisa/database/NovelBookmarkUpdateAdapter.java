/*
 * Rewrites every column of one novel_bookmark_table row, located by bookmarkId, from a
 * NovelBookmarkEntity.
 */
package ceui.lisa.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class NovelBookmarkUpdateAdapter extends EntityDeleteOrUpdateAdapter {
   final NovelBookmarkDaoImpl owner;

   public NovelBookmarkUpdateAdapter(NovelBookmarkDaoImpl owner) {
      this.owner = owner;
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      NovelBookmarkEntity entity = (NovelBookmarkEntity)item;
      // Index 1 sets bookmarkId to the same value that index 8 matches on, so the key itself never
      // changes.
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
      // Index 8 feeds the WHERE clause; if no row has this id, the update changes nothing.
      statement.bindLong(8, entity.getBookmarkId());
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint violation undo this statement and raise an error, rather than
      // replacing or skipping rows.
      return "UPDATE OR ABORT `novel_bookmark_table` SET `bookmarkId` = ?,`novelId` = ?,`charIndex` = ?,`pageIndex` = ?,`preview` = ?,`note` = ?,`createdTime` = ? WHERE `bookmarkId` = ?";
   }
}
