// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: helpers that write values into a Binder transaction's parcel.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers for the analytics Binder proxies. */
public final class g0_2 {
    /** The class loader that reads parcelables of this library. */
    public static final ClassLoader a = g0_2.class.getClassLoader();

    private g0_2() {
    }

    /** Writes a nullable parcelable: a 0 for null, else a 1 and the value. */
    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Reads a nullable parcelable written as {@link #c(Parcel, Parcelable)} writes it. */
    public static Object a(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Writes the Binder of a callback interface (null stays null). */
    public static void c(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
