/*
 * Carries the state of a suspended sync call: thirteen saved slots named L$0 to L$12 (two of them
 * longs), an int I$0, the resume label and the owning repository. This lets sync resume mid-way.
 */
package app.selvivo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Serializable;

// Continuation state for ImportRepository.sync.
public final class SyncStep extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public long L$4;
   public long L$5;
   public Object L$6;
   public Object L$7;
   public Object L$8;
   public Object L$9;
   public Object L$10;
   public Serializable L$11;
   public Serializable L$12;
   public int I$0;
   public int label;
   public Object result;
   public final ImportRepository this$0;

   public SyncStep(ImportRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit in label marks a resumption, so sync restores its locals from these fields.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.sync(null, this);
   }
}
