/*
 * Carries the saved response, the long value and the resume label of a suspended openChannel call,
 * so the call can continue where it left off.
 */
package app.feedback;

import app.network.response.NetworkResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for NetworkStateOps.openChannel.
public final class ChannelStep extends ContinuationImpl {
   public long I$0;
   public NetworkResponse L$0;
   public int label;
   public Object result;

   public ChannelStep(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit in label marks a resumption, so openChannel reuses this state object instead
      // of starting afresh.
      this.label |= Integer.MIN_VALUE;
      return NetworkStateOps.openChannel(0L, this);
   }
}
