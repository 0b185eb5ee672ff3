/*
 * Room delete adapter for novel annotations, binding an entity's id to the single placeholder of a
 * DELETE on novel_annotation_table.
 */
package ceui.lisa.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Only the annotationId is read. Every other field of the entity is ignored.
 */
public final class NovelAnnotationDeleteAdapter extends EntityDeleteOrUpdateAdapter {
   final NovelAnnotationDaoImpl owner;

   public NovelAnnotationDeleteAdapter(NovelAnnotationDaoImpl owner) {
      this.owner = owner;
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      statement.bindLong(1, ((NovelAnnotationEntity)item).getAnnotationId());
   }

   @Override
   public final String createQuery() {
      // annotationId is the key, so at most one row is removed, and an id with no row deletes
      // nothing.
      return "DELETE FROM `novel_annotation_table` WHERE `annotationId` = ?";
   }
}
