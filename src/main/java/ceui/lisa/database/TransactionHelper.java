/*
 * Runs as the block of a blocking Room call: invoke prepares one SELECT, binds the novel id and
 * the char range, maps each row to a NovelAnnotationEntity and returns the list. The range is
 * half-open. With start 0 and end 500, an annotation starting at 499 is read even if it ends at
 * 520, while one starting at 500 is left for the next page.
 */
package ceui.lisa.database;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Reads the annotations of one novel whose charStart lies in [start, end), in text order: the
 * annotations of one page of the reader.
 */
public final class TransactionHelper implements Function1<SQLiteConnection, Object> {
   /**
    * start is the inclusive lower bound on charStart; end is the exclusive upper bound and id is
    * the novelId.
    */
   private final int start;
   private final long id;
   private final int end;

   public TransactionHelper(int start, long id, int end) {
      this.start = start;
      this.id = id;
      this.end = end;
   }

   @Override
   public Object invoke(SQLiteConnection connection) {
      // If start is not below end, no row can match and the list comes back empty.
      SQLiteStatement stmt = connection.prepare("SELECT * FROM novel_annotation_table WHERE novelId = ? AND charStart >= ? AND charStart < ? ORDER BY charStart ASC");
      try {
         stmt.bindLong(1, id);
         stmt.bindLong(2, start);
         stmt.bindLong(3, end);
         // SELECT * fixes no column order, so each index is looked up by name; a missing column
         // throws before any row is read.
         int annotationId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "annotationId");
         int novelId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "novelId");
         int charStart = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "charStart");
         int charEnd = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "charEnd");
         int excerpt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "excerpt");
         int note = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "note");
         int color = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "color");
         int kind = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "kind");
         int createdTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createdTime");
         int updatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedTime");
         List<NovelAnnotationEntity> result = new ArrayList<>();
         while (stmt.step()) {
            // Integer columns come back as long and are narrowed to int; excerpt and note stay
            // null when the column is NULL.
            result.add(new NovelAnnotationEntity(
                  stmt.getLong(annotationId),
                  stmt.getLong(novelId),
                  (int) stmt.getLong(charStart),
                  (int) stmt.getLong(charEnd),
                  stmt.isNull(excerpt) ? null : stmt.getText(excerpt),
                  stmt.isNull(note) ? null : stmt.getText(note),
                  (int) stmt.getLong(color),
                  (int) stmt.getLong(kind),
                  stmt.getLong(createdTime),
                  stmt.getLong(updatedTime)));
         }
         return result;
      } finally {
         // The statement is closed in finally, both on return and when something throws.
         stmt.close();
      }
   }
}
