/*
 * A serializable value that pairs an int rank with a long id; equality, hashing and toString all
 * use both fields.
 */
package app.network.response;

import java.io.Serializable;

public final class RankingItem implements Serializable {
   private final int rank;
   private final long id;

   /**
    * Both fields are private and final, and this constructor sets them to zero, so any other
    * values can only come from deserialization.
    */
   public RankingItem() {
      this.rank = 0;
      this.id = 0L;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RankingItem)) {
         return false;
      } else {
         RankingItem item = (RankingItem)other;
         // Items are equal only when both rank and id match, which is the same pair hashCode
         // combines.
         if (this.rank != item.rank) {
            return false;
         } else {
            return this.id == item.id;
         }
      }
   }

   @Override
   public final int hashCode() {
      int rankHash = Integer.hashCode(this.rank);
      // The rank hash is combined with the id hash using multiplier 31: rank 2 and id 5 give 2 *
      // 31 + 5 = 67.
      return rankHash * 31 + Long.hashCode(this.id);
   }

   @Override
   public final String toString() {
      return "RankingItem(rank=" + this.rank + ", id=" + this.id + ")";
   }

}
