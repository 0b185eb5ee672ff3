// Plain stand-in for the analytics SDK's parcelable creators, merged by kind in the shipped build
// (library internals that only a shipped build holds); kind 20 is UserAttributeParcel's. Reading
// those parcels back (the measurement service's replies) is not rebuilt.
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("rawtypes")
public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException("parcel kind " + kind + " is not read here");
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
