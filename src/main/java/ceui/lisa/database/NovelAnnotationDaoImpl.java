/*
 * Gives coroutine and LiveData access to novel annotations stored through Room. The suspending
 * methods pass a task and the caller's Continuation to DBUtil.performSuspending. That call runs
 * the task on a connection and returns either the result or the coroutine suspension marker.
 * observeById builds a LiveData from the invalidation tracker instead. The adapters are built once
 * in the constructor, and static helpers apply the insert and update adapters on a caller's
 * connection.
 */
package ceui.lisa.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.lifecycle.LiveData;
import kotlin.coroutines.Continuation;
import app.illust.DbQueryTask;
import androidx.sqlite.SQLiteConnection;

public final class NovelAnnotationDaoImpl implements NovelAnnotationDao {
   private final RoomDatabase __db;
   private final EntityInsertAdapter __insertAdapterOfNovelAnnotationEntity;
   private final EntityDeleteOrUpdateAdapter __deleteAdapterOfNovelAnnotationEntity;
   private final EntityDeleteOrUpdateAdapter __updateAdapterOfNovelAnnotationEntity;

   public NovelAnnotationDaoImpl(AppDatabase database) {
      this.__db = database;
      this.__insertAdapterOfNovelAnnotationEntity = new NovelAnnotationInsertAdapter(this);
      this.__deleteAdapterOfNovelAnnotationEntity = new NovelAnnotationDeleteAdapter(this);
      this.__updateAdapterOfNovelAnnotationEntity = new NovelAnnotationUpdateAdapter(this);
   }

   /**
    * Returns the row id that the insert produced.
    */
   public static Long insertAnnotationInternal(NovelAnnotationDaoImpl dao, NovelAnnotationEntity annotation, SQLiteConnection connection) {
      return dao.__insertAdapterOfNovelAnnotationEntity.insertAndReturnId(connection, annotation);
   }

   public static void updateAnnotationInternal(NovelAnnotationDaoImpl dao, NovelAnnotationEntity annotation, SQLiteConnection connection) {
      // handle runs the update for this one entity, and the affected-row count it yields is
      // discarded.
      dao.__updateAdapterOfNovelAnnotationEntity.handle(connection, annotation);
   }

   public final Object deleteByIllustId(long illustId, Continuation continuation) {
      // Runs as a write inside a transaction, unlike the two fetch methods, which are read-only
      // and run outside one.
      return androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new DbQueryTask(illustId, 10), continuation);
   }

   public final Object fetchByIdAndPage(long id, int start, int end, Continuation continuation) {
      // TransactionHelper receives start, id, end in that order, which differs from this method's
      // parameter order, so keep the two aligned when changing either.
      return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new TransactionHelper(start, id, end), continuation);
   }

   public final Object fetchById(long id, Continuation continuation) {
      return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new DbQueryTask(id, 11), continuation);
   }

   public final Object insertAnnotation(NovelAnnotationEntity annotation, bi.i continuation) {
      return androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new NovelAnnotationWriteTask(this, annotation, 1), continuation);
   }

   public final LiveData observeById(long id) {
      // Reruns its query on every invalidation of novel_annotation_table, so writes made through
      // the suspending methods here refresh observers.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"novel_annotation_table"}, false, new DbQueryTask(id, 9));
   }

   public final Object updateAnnotation(NovelAnnotationEntity annotation, bi.i continuation) {
      return androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new NovelAnnotationWriteTask(this, annotation, 0), continuation);
   }
}
