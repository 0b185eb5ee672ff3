/*
 * Rebuilds pager.SavedState objects from a parcel for the platform's Parcelable machinery, and
 * makes typed pager.SavedState arrays.
 */
package a1;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable creators of saved view states, by kind (16: pager.SavedState). */
@SuppressWarnings("rawtypes")
public final class b_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new pager.SavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // A null class loader is passed on unchanged to pager.SavedState's constructor.
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new pager.SavedState[size];
    }
}
