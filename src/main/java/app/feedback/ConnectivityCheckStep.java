/*
 * Carries the saved long, listener, flag and resume label of a suspended checkConnectivity call,
 * so the check can continue after it resumes.
 */
package app.feedback;

import callbacks.ActionListener;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for NetworkStateOps.checkConnectivity.
public final class ConnectivityCheckStep extends ContinuationImpl {
   public long L$0;
   public ActionListener L$1;
   public boolean Z$0;
   public int label;
   public Object result;

   public ConnectivityCheckStep(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit in label marks a resumption, so checkConnectivity reuses this state instead
      // of creating new state.
      this.label |= Integer.MIN_VALUE;
      return NetworkStateOps.checkConnectivity(0L, false, null, this);
   }
}
