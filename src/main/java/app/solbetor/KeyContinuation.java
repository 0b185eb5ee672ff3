/*
 * A suspend-state record for ShaftSettings.load. t stores the resumed outcome, sets the top bit of
 * state, and calls load again with this record.
 */
package app.solbetor;

import app.shaft.ShaftSettings;

public final class KeyContinuation extends bi.c_2 {
   public String key;
   public Object result;
   public int state;
   public final ShaftSettings service;

   @Override
   public final Object t(Object outcome) {
      this.result = outcome;
      int current = this.state;
      int flag = Integer.MIN_VALUE;
      // Only the sign bit is added, so the existing low bits survive: state 2 becomes
      // Integer.MIN_VALUE + 2.
      this.state = current | flag;
      return this.service.load(null, this);
   }

   public KeyContinuation(ShaftSettings service, bi.c_2 completion) {
      super(completion);
      this.service = service;
   }
}
