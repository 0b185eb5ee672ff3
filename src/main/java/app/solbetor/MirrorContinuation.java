/*
 * A suspend-state record for HitSpan.load. t keeps the resumed outcome, sets the top bit of state,
 * and calls load again with this same record.
 */
package app.solbetor;

public final class MirrorContinuation extends bi.c_2 {
   public Object data;
   public String key;
   public Object result;
   public int state;
   public final HitSpan service;

   @Override
   public final Object t(Object outcome) {
      this.result = outcome;
      int current = this.state;
      int flag = Integer.MIN_VALUE;
      // The OR keeps the lower bits: state 0 becomes Integer.MIN_VALUE.
      this.state = current | flag;
      return this.service.load(null, this);
   }

   public MirrorContinuation(HitSpan service, bi.c_2 completion) {
      super(completion);
      this.service = service;
   }
}
