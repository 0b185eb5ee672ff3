// Stand-in for Firebase platforminfo's factory of a version read from the context (not served here),
// merged by kind in the shipped build: kind 13 makes the LibraryVersion of sdkName with the version
// that the extractor reads from the container's Context.
package components;

import android.content.Context;
import platforminfo.LibraryVersion;
import versions.VersionExtractor;

public final class ContextVersionFactory implements bf.e_2 {
    private final String sdkName;
    private final int kind;
    private final VersionExtractor extractor;

    public ContextVersionFactory(String sdkName, int kind, VersionExtractor extractor) {
        this.sdkName = sdkName;
        this.kind = kind;
        this.extractor = extractor;
    }

    @Override
    public Object f(androidx.lifecycle.c_2 container) {
        if (kind != 13) throw new IllegalStateException("ContextVersionFactory: no body for kind " + kind);
        Context context = (Context) container.d(bf.s_2.a(Context.class));
        return new LibraryVersion(sdkName, extractor.extract(context));
    }
}
