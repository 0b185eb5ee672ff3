// Plain stand-in for the analytics SDK's ConditionalUserProperty parcelable (library internals that only a shipped
// build holds); its fields are not rebuilt.
package app.lifecycle;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelableBase;

public final class ConditionalUserProperty extends ParcelableBase {
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new Parcelable.Creator<ConditionalUserProperty>() {
        @Override
        public ConditionalUserProperty createFromParcel(Parcel source) {
            return new ConditionalUserProperty();
        }

        @Override
        public ConditionalUserProperty[] newArray(int size) {
            return new ConditionalUserProperty[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
