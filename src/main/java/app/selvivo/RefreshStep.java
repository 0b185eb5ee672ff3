/*
 * Carries the saved long and resume label of a suspended refresh call, plus the repository it
 * belongs to.
 */
package app.selvivo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ImportRepository.refresh.
public final class RefreshStep extends ContinuationImpl {
   public long L$0;
   public int label;
   public Object result;
   public final ImportRepository this$0;

   public RefreshStep(ImportRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit in label marks a resumption, so refresh continues from this saved state.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.refresh(null, this);
   }
}
