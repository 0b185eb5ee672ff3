/*
 * Carries the saved long and resume label of a suspended loadPage call, together with the
 * repository it resumes on.
 */
package app.selvivo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ImportRepository.loadPage.
public final class PageLoadStep extends ContinuationImpl {
   public long L$1;
   public int label;
   public Object result;
   public final ImportRepository this$0;

   public PageLoadStep(ImportRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit in label marks a resumption, so loadPage continues from this saved state.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadPage(0L, this);
   }
}
