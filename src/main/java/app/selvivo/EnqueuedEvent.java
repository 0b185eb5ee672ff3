/*
 * Task event carrying a running count. Equality and hash use only totalSoFar, and toString renders
 * the count through HashCombiner.concat.
 */
package app.selvivo;

import app.subsampling.HashCombiner;

public final class EnqueuedEvent extends Task {
   public final int totalSoFar;

   public EnqueuedEvent(int totalSoFar) {
      this.totalSoFar = totalSoFar;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EnqueuedEvent)) {
         return false;
      } else {
         EnqueuedEvent that = (EnqueuedEvent)other;
         return this.totalSoFar == that.totalSoFar;
      }
   }

   public int hashCode() {
      // Matches equals: two events with the same count hash the same.
      return Integer.hashCode(this.totalSoFar);
   }

   public String toString() {
      return HashCombiner.concat("Enqueued(totalSoFar=", this.totalSoFar, ")");
   }
}
