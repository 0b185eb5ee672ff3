// Stand-in for the zoom view library's AbsAbilityZoomImageView (not served here), reduced to what
// the app uses of it: the SavedState that its zoom views save and restore.
package com.github.drarilio.zoomimage.view.sketch.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** The zoom view's base; here it holds the saved-state type of the zoom views. */
public final class AbsAbilityZoomImageView {

    private AbsAbilityZoomImageView() {
    }

    /** The state that a zoom view saves: the state of the views under it, wrapped. */
    public static class SavedState extends View.BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
        }
    }
}
