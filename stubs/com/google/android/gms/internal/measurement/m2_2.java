// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: an app's measurement config, with n() the number of its entries.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class m2_2 {
    public final List<Object> entries = new ArrayList<>();

    /** How many entries the config holds. */
    public int n() {
        return entries.size();
    }
}
