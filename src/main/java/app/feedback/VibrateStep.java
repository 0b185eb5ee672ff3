/*
 * Carries the saved long and resume label of a suspended vibrate call between suspension and
 * resumption.
 */
package app.feedback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for NetworkStateOps.vibrate.
public final class VibrateStep extends ContinuationImpl {
   public long L$0;
   public int label;
   public Object result;

   public VibrateStep(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit in label tells vibrate to continue from this saved state rather than begin a
      // new call.
      this.label |= Integer.MIN_VALUE;
      return NetworkStateOps.vibrate(0L, this);
   }
}
