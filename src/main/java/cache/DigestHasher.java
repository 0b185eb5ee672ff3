package cache;

import java.security.MessageDigest;

import app.hash.HashBuffer;
import app.hash.Hasher;

/**
 * Pairs a digest with its own buffer.
 */
public final class DigestHasher implements Hasher {
    public final HashBuffer buffer;
    public final MessageDigest digest;

    public DigestHasher(MessageDigest digest) {
        this.digest = digest;
        this.buffer = new HashBuffer();
    }

    @Override
    public final HashBuffer getBuffer() {
        // Returns the same buffer on every call, so callers share it.
        return this.buffer;
    }

}
