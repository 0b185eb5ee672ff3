// Stands in for Glide's ByteBuffer media data source (VideoDecoder.ByteBufferInitializer's
// anonymous MediaDataSource, not public in Glide).
package media;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/** A media source read from a ByteBuffer. */
public class GoogleTranslator extends MediaDataSource {
    private final ByteBuffer buffer;

    public GoogleTranslator(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (position >= this.buffer.limit()) {
            return -1;
        }
        this.buffer.position((int) position);
        int n = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer, offset, n);
        return n;
    }

    @Override
    public long getSize() {
        return this.buffer.limit();
    }

    @Override
    public void close() {
    }
}
