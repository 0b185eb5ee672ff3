package cache;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

/**
 * Pairs a digest with its own state verifier, so that a pool can hand it out again.
 */
public final class DigestHasher implements FactoryPools.Poolable {
    public final StateVerifier buffer;
    public final MessageDigest digest;

    public DigestHasher(MessageDigest digest) {
        this.digest = digest;
        this.buffer = StateVerifier.newInstance();
    }

    @Override
    public final StateVerifier getVerifier() {
        // Returns the same verifier on every call, so callers share it.
        return this.buffer;
    }

}
