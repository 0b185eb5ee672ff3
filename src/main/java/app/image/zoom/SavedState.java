/*
 * Carries the image's scale, translation, orientation and Uri through Android view state saving,
 * on top of the superclass state.
 */
package app.image.zoom;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.state.SavedStateCreator;

public final class SavedState extends View.BaseSavedState {
    
	public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(9);

    public float scale;

    public float translateX;

    public float translateY;

    public int orientation;

    public Uri imageUri;

    /**
     * Only the superclass part of the parcel is read here; this constructor leaves the five fields
     * at their defaults.
     */
    public SavedState(Parcel parcel) {
        super(parcel);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the superclass state, then scale, translateX, translateY, orientation and the
        // Uri; anything reading the parcel must follow the same order.
        super.writeToParcel(parcel, i);
        parcel.writeFloat(this.scale);
        parcel.writeFloat(this.translateX);
        parcel.writeFloat(this.translateY);
        parcel.writeInt(this.orientation);
        parcel.writeParcelable(this.imageUri, i);
    }
}
