package app.feedback;

// Holds a value that can be taken only once.
public final class OneShot {
   public boolean consumed;
   public final Object value;

   public OneShot(Object value) {
      this.value = value;
      System.currentTimeMillis();
   }

   /**
    * Returns the value on the first call and null on every later call.
    */
   public final Object take() {
      // A null value cannot be told apart from an already consumed one.
      if(this.consumed) {
         return null;
      } else {
         this.consumed = true;
         // Only the first call sees the value, because consumed is set before returning.
         return this.value;
      }
   }
}
