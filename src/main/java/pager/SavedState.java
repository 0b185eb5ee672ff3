/*
 * Parcelable state for a pager: the selected position plus the adapter's own saved state, layered
 * on AbsSavedState's super state. Reading and writing mirror each other, with position first and
 * adapterState second.
 */
package pager;

import android.os.Parcel;
import android.os.Parcelable;

import app.translate.StringBuilderHelper;

public final class SavedState extends androidx.customview.view.AbsSavedState {
   public static final Parcelable.Creator<SavedState> CREATOR = new a1.b_2(16);
   public Parcelable adapterState;
   public ClassLoader loader;
   public int position;
   
   public SavedState(Parcelable superState) {
      super(superState);
   }
   
   public SavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
      // With no loader supplied, this class's own loader is used, so readParcelable still has a
      // loader to resolve adapterState's class.
      if (loader == null) {
         loader=SavedState.class.getClassLoader();
      }
      position = source.readInt();
      adapterState = source.readParcelable(loader);
      this.loader = loader;
   }
   
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FragmentPager.SavedState{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" position=");
      return StringBuilderHelper.appendAndBuild(builder, position, "}");
   }
   
   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      // This write order must stay in step with the Parcel constructor: the int position before
      // the adapter Parcelable.
      parcel.writeInt(position);
      parcel.writeParcelable(adapterState, flags);
   }
}
