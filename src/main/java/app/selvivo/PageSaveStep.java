/*
 * Carries the saved long and resume label of a suspended savePage call, and keeps the repository
 * whose savePage it re-enters.
 */
package app.selvivo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ImportRepository.savePage.
public final class PageSaveStep extends ContinuationImpl {
   public long L$2;
   public int label;
   public Object result;
   public final ImportRepository this$0;

   public PageSaveStep(ImportRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit in label marks a resumption, so savePage reuses this state rather than
      // starting again.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.savePage(0L, null, null, this);
   }
}
