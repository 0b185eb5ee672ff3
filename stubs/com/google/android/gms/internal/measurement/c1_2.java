// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the parameters that the analytics runtime is started with.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Start-up parameters of the analytics runtime, read field by field. */
public final class c1_2 {
    /** Offset added to timestamps. */
    public final long v;
    /** Whether data collection is enabled. */
    public final boolean w;
    /** App instance id. */
    public final String x;
    /** API key. */
    public final String y;
    /** App id. */
    public final String z;
    /** Extra settings, such as dataCollectionDefaultEnabled (may be null). */
    public final Bundle A;
    /** Firebase instance id. */
    public final String B;

    public c1_2(long timestampOffset, boolean collectionEnabled, String appInstanceId, String apiKey,
            String appId, Bundle extras, String firebaseInstanceId) {
        this.v = timestampOffset;
        this.w = collectionEnabled;
        this.x = appInstanceId;
        this.y = apiKey;
        this.z = appId;
        this.A = extras;
        this.B = firebaseInstanceId;
    }
}
