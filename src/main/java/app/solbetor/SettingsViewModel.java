/*
 * A view model of live values for a settings screen. Column and span counts both start at 3. Two
 * feed settings are built with false and true. Error, selection, status and query start empty.
 * selectedItem and selectedStatus hold the same objects as selection and status, so a value set
 * through either name is observed through both.
 */
package app.solbetor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.settings.AppSettingsSupplier;

public final class SettingsViewModel extends ViewModel {
   public final MutableLiveData columnCount;
   public final MutableLiveData spanCount;
   public final MutableLiveData showEmpty;
   public final MutableLiveData showContent;
   public final MutableLiveData error;
   public final MutableLiveData selection;
   public final MutableLiveData status;
   public final MutableLiveData selectedItem;
   public final MutableLiveData selectedStatus;
   public final MutableLiveData query;

   public SettingsViewModel() {
      this.query = new MutableLiveData();
      Integer columns = 3;
      // Both live data objects start from the same boxed 3, but each keeps its own value
      // afterwards, so setting columnCount leaves spanCount at 3.
      this.columnCount = new MutableLiveData(columns);
      this.spanCount = new MutableLiveData(columns);
      // The false and true arguments give showEmpty and showContent two separately built settings
      // values rather than one shared object.
      this.showEmpty = new MutableLiveData(AppSettingsSupplier.buildFeedSettings(false));
      this.showContent = new MutableLiveData(AppSettingsSupplier.buildFeedSettings(true));
      this.error = new MutableLiveData();
      Object empty = "";
      new MutableLiveData(empty);
      this.selection = new MutableLiveData();
      new MutableLiveData();
      this.status = new MutableLiveData();
      this.selectedItem = this.selection;
      this.selectedStatus = this.status;
   }
}
