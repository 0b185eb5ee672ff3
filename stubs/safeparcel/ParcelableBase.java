// Stands in for Play services' AbstractSafeParcelable (not served here): the base of the analytics
// SDK's parcelables.
package safeparcel;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
