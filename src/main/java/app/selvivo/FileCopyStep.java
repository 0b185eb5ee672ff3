/*
 * Carries the saved file, copy source, long value and resume label of a suspended copyFile call.
 * It also keeps the owning repository so the copy can resume on that same instance.
 */
package app.selvivo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.File;
import transfer.CopySource;

// Continuation state for ImportRepository.copyFile.
public final class FileCopyStep extends ContinuationImpl {
   public File L$0;
   public CopySource L$1;
   public long L$3;
   public int label;
   public Object result;
   public final ImportRepository this$0;

   public FileCopyStep(ImportRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit in label marks a resumption, so copyFile picks up this saved state.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.copyFile(0L, null, this);
   }
}
