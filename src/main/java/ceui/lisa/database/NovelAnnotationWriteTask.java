package ceui.lisa.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes one annotation on the connection that Room hands it: mode 1 inserts it and gives its
 * row id, mode 0 updates the row with its annotationId.
 */
public final class NovelAnnotationWriteTask implements Function1<SQLiteConnection, Object> {
   private final NovelAnnotationDaoImpl dao;
   private final NovelAnnotationEntity annotation;
   private final int mode;

   public NovelAnnotationWriteTask(NovelAnnotationDaoImpl dao, NovelAnnotationEntity annotation, int mode) {
      this.dao = dao;
      this.annotation = annotation;
      this.mode = mode;
   }

   @Override
   public Object invoke(SQLiteConnection connection) {
      if (mode == 1) {
         return NovelAnnotationDaoImpl.insertAnnotationInternal(dao, annotation, connection);
      }
      NovelAnnotationDaoImpl.updateAnnotationInternal(dao, annotation, connection);
      return Unit.INSTANCE;
   }
}
