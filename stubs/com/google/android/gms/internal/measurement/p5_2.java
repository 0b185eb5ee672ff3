// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: a wrapper of an event's data.
package com.google.android.gms.internal.measurement;

public final class p5_2 {
    public final Object data;

    public p5_2(Object data) {
        this.data = data;
    }
}
