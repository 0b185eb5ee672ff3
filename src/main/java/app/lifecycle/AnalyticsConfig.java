/*
 * Holds measurement settings built from an application context, an optional session id and an
 * optional c1_2 metadata object. When metadata is given, its values are copied into the public
 * fields at construction; otherwise the fields keep their defaults.
 */
package app.lifecycle;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.internal.measurement.c1_2;

import java.util.Objects;

public final class AnalyticsConfig {
    public final Context context;

    public final Long sessionId;

    public c1_2 metadata;

    public String appId;

    public String apiKey;

    public String appInstanceId;

    public boolean collectionEnabled = true;

    public long timestampOffset;

    public String firebaseInstanceId;

    public Boolean dataCollectionDefaultEnabled;

    public AnalyticsConfig(
            Context context,
            c1_2 metadata,
            Long sessionId) {
        Objects.requireNonNull(context);
        // The application context is stored instead of the caller's context. Both null checks
        // throw NullPointerException before any field is assigned.
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext);
        this.context = applicationContext;
        this.sessionId = sessionId;
        if (metadata != null) {
            this.metadata = metadata;
            this.appId = metadata.z;
            this.apiKey = metadata.y;
            this.appInstanceId = metadata.x;
            this.collectionEnabled = metadata.w;
            this.timestampOffset = metadata.v;
            this.firebaseInstanceId = metadata.B;
            BaseBundle bundle = metadata.A;
            if (bundle != null) {
                // Set only when the metadata carries a bundle; a missing key reads as true, and
                // the field stays null when there is no bundle.
                this.dataCollectionDefaultEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
