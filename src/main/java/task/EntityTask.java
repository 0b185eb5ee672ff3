package task;

import androidx.sqlite.SQLiteConnection;

import ceui.lisa.database.ComicBookmarkDaoImpl;
import ceui.lisa.database.ComicBookmarkEntity;
import ceui.lisa.database.ComicReadingStatsDaoImpl;
import ceui.lisa.database.ComicReadingStatsEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes one entity through its DAO on the connection that Room hands it; kind picks the write:
 * 15 inserts a comic bookmark and gives its row id, 16 inserts (or replaces) comic reading stats.
 */
public final class EntityTask implements Function1<SQLiteConnection, Object> {
   private final Object dao;
   private final int kind;
   private final Object entity;

   public EntityTask(Object dao, int kind, Object entity) {
      this.dao = dao;
      this.kind = kind;
      this.entity = entity;
   }

   @Override
   public Object invoke(SQLiteConnection connection) {
      if (kind == 15) {
         return ComicBookmarkDaoImpl.insertBookmarkInternal((ComicBookmarkDaoImpl) dao, (ComicBookmarkEntity) entity, connection);
      }
      ComicReadingStatsDaoImpl.insertStatsInternal((ComicReadingStatsDaoImpl) dao, (ComicReadingStatsEntity) entity, connection);
      return Unit.INSTANCE;
   }
}
