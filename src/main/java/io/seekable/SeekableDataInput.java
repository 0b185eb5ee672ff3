/*
 * Input that can move to any absolute position by marking the start once at construction. A
 * forward seek skips the gap; a backward seek resets to that mark, sets the position to zero and
 * skips from the start.
 */
package io.seekable;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableDataInput extends HitRange {
   public SeekableDataInput(byte[] file) {
      super(file);
      this.input.mark(Integer.MAX_VALUE);
   }

   public SeekableDataInput(InputStream stream) {
      super(stream);
      // Seeking backwards depends on reset, so a stream without mark support is rejected before
      // any reading happens.
      if (stream.markSupported()) {
         this.input.mark(Integer.MAX_VALUE);
      } else {
         throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
      }
   }

   public final void seekTo(long position) throws IOException {
      long skip;
      if (this.position <= position) {
         skip = position - (long)this.position;
      } else {
         // seeking backwards rewinds to the mark set at construction
         this.position = 0;
         this.input.reset();
         skip = position;
      }

      // Example: at position 10, seeking to 4 resets and skips 4; at position 4, seeking to 10
      // skips 6.
      this.skipFully((int)skip);
   }
}
