// Stand-in for kotlinx-serialization-json's internal JsonNamesMapKt (k namingStrategy), over the
// real function.
package mj;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

public final class h_2 {

    private h_2() {
    }

    /** The naming strategy that json applies to descriptor's elements (classes only), or null. */
    public static JsonNamingStrategy k(SerialDescriptor descriptor, Json json) {
        return JsonNamesMapKt.namingStrategy(descriptor, json);
    }
}
