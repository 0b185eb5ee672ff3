package app.solbetor;

import androidx.lifecycle.p1_2;
import androidx.lifecycle.r0_2;

import app.settings.AppSettingsSupplier;

public final class SettingsViewModel extends p1_2 {
   public final r0_2 columnCount;
   public final r0_2 spanCount;
   public final r0_2 showEmpty;
   public final r0_2 showContent;
   public final r0_2 error;
   public final r0_2 selection;
   public final r0_2 status;
   public final r0_2 selectedItem;
   public final r0_2 selectedStatus;
   public final r0_2 query;

   public SettingsViewModel() {
      this.query = new r0_2();
      // Column and span counts both start at 3.
      Integer columns = 3;
      this.columnCount = new r0_2(columns);
      this.spanCount = new r0_2(columns);
      // The empty and content settings differ only in the flag passed to the builder.
      this.showEmpty = new r0_2(AppSettingsSupplier.buildFeedSettings(false));
      this.showContent = new r0_2(AppSettingsSupplier.buildFeedSettings(true));
      this.error = new r0_2();
      Object empty = "";
      new r0_2(empty);
      this.selection = new r0_2();
      new r0_2();
      this.status = new r0_2();
      // These two fields refer to the same objects as selection and status, so a change through
      // either is seen by both.
      this.selectedItem = this.selection;
      this.selectedStatus = this.status;
   }
}
