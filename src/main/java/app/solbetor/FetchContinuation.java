/*
 * A suspend-state record for LoadState.load. Its fields keep data, a key and a state across
 * suspension points, and t stores the resumed outcome and calls load again with this record.
 */
package app.solbetor;

import app.shaft.LoadState;

public final class FetchContinuation extends bi.c_2 {
   public Object data;
   public String key;
   public Object result;
   public int state;
   public final LoadState service;

   @Override
   public final Object t(Object outcome) {
      this.result = outcome;
      int current = this.state;
      int flag = Integer.MIN_VALUE;
      // Sets the top bit and keeps the lower bits: for example, state 1 becomes Integer.MIN_VALUE
      // + 1.
      this.state = current | flag;
      return this.service.load(null, this);
   }

   public FetchContinuation(LoadState service, bi.c_2 completion) {
      super(completion);
      this.service = service;
   }
}
