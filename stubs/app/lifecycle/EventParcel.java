// Plain stand-in for the analytics SDK's event parcelable (library internals that only a shipped
// build holds); its fields are not rebuilt.
package app.lifecycle;

import android.os.Parcel;

import safeparcel.ParcelableBase;

public final class EventParcel extends ParcelableBase {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
