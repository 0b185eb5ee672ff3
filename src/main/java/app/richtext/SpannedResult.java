/*
 * Pairs plain text with its list of inline spans and compares by value over both fields. Neither
 * field is null-checked, so equals, hashCode and the constructor's callers need both to be
 * non-null.
 */
package app.richtext;

import java.util.List;

public final class SpannedResult {
   public final String text;
   public final List<InlineSpan> spans;

   /**
    * Argument order is spans first, then text, which is the reverse of the field order.
    */
   public SpannedResult(List spans, String text) {
      this.text = text;
      this.spans = spans;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SpannedResult) {
            SpannedResult that = (SpannedResult)other;
            if (this.text.equals(that.text) && this.spans.equals(that.spans)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Example: text hash 2 and spans hash 5 give 2 * 31 + 5 = 67.
      return this.text.hashCode() * 31 + this.spans.hashCode();
   }

   public String toString() {
      return "Result(text=" + this.text + ", spans=" + this.spans + ")";
   }
}
