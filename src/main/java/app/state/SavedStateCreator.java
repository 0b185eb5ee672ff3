package app.state;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.image.zoom.SavedState;

/**
 * Parcelable creators of the app merged into one class; kind picks the state it reads. Kind 9:
 * the zoom image view's SavedState.
 */
@SuppressWarnings("rawtypes")
public final class SavedStateCreator implements Parcelable.Creator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 9: {
                // Read in the order that SavedState.writeToParcel writes.
                SavedState state = new SavedState(parcel);
                state.scale = parcel.readFloat();
                state.translateX = parcel.readFloat();
                state.translateY = parcel.readFloat();
                state.orientation = parcel.readInt();
                state.imageUri = parcel.readParcelable(Uri.class.getClassLoader());
                return state;
            }
            default:
                throw new IllegalStateException("No saved state of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 9:
                return new SavedState[size];
            default:
                throw new IllegalStateException("No saved state of kind " + kind);
        }
    }
}
