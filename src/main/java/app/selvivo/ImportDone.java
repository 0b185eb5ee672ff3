/*
 * Task event reporting a finished import with its total, elapsed time in milliseconds and page
 * count. equals compares all three fields in turn, and hashCode folds the same three together so
 * that equal events hash alike.
 */
package app.selvivo;

import app.subsampling.HashCombiner;

public final class ImportDone extends Task {
   public final long elapsedMs;
   public final int pageCount;
   public final int total;

   /**
    * Argument order is total, elapsedMs, pageCount, which differs from the field declaration
    * order.
    */
   public ImportDone(int total, long elapsedMs, int pageCount) {
      this.total = total;
      this.elapsedMs = elapsedMs;
      this.pageCount = pageCount;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImportDone)) {
         return false;
      } else {
         ImportDone that = (ImportDone)other;
         if (this.total != that.total) {
            return false;
         } else if (this.elapsedMs != that.elapsedMs) {
            return false;
         } else {
            return this.pageCount == that.pageCount;
         }
      }
   }

   public int hashCode() {
      int result = Integer.hashCode(this.total);
      // total's hash is multiplied by 31 and passed with elapsedMs and 31 to HashCombiner.combine.
      // pageCount's hash is added afterwards, so every field equals checks also feeds the hash.
      result = HashCombiner.combine(result * 31, this.elapsedMs, 31);
      return result + Integer.hashCode(this.pageCount);
   }

   public String toString() {
      return "Done(total=" + this.total + ", elapsedMs=" + this.elapsedMs + ", pageCount=" + this.pageCount + ")";
   }
}
