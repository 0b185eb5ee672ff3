// Plain stand-in for the analytics SDK's AppMetadata parcelable (library internals that only a shipped
// build holds); its fields are not rebuilt.
package app.lifecycle;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelableBase;

public final class AppMetadata extends ParcelableBase {
    public static final Parcelable.Creator<AppMetadata> CREATOR = new Parcelable.Creator<AppMetadata>() {
        @Override
        public AppMetadata createFromParcel(Parcel source) {
            return new AppMetadata();
        }

        @Override
        public AppMetadata[] newArray(int size) {
            return new AppMetadata[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
