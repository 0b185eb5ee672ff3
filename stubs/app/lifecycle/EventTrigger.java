// Plain stand-in for the analytics SDK's EventTrigger parcelable (library internals that only a shipped
// build holds); its fields are not rebuilt.
package app.lifecycle;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelableBase;

public final class EventTrigger extends ParcelableBase {
    public static final Parcelable.Creator<EventTrigger> CREATOR = new Parcelable.Creator<EventTrigger>() {
        @Override
        public EventTrigger createFromParcel(Parcel source) {
            return new EventTrigger();
        }

        @Override
        public EventTrigger[] newArray(int size) {
            return new EventTrigger[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
