/*
 * A lazy value supplier for a feed list view model, where kind selects what c returns. Kind 0
 * reads the "show_toolbar" argument and falls back to true when there are no arguments or the key
 * is absent. Any other kind builds a list source for NovelListResponse, using the owner's filter
 * state holder, a reducer factory, an always-true supplier and the shared chat frame.
 */
package app.feed;

import android.os.BaseBundle;

import app.network.response.NovelListResponse;
import app.reducer.ReducerFactory;
import app.listing.ListSource;
import state.TrueSupplier;

public final class SettingsSupplier implements ki.a_2 {
   public final FeedListViewModel owner;
   public final int kind;

   @Override
   public final Object c() {
      switch (this.kind) {
         case 0:
            BaseBundle arguments = this.owner.getArguments();
            return arguments != null ? arguments.getBoolean("show_toolbar", true) : true;
         default:
            Class<NovelListResponse> type = NovelListResponse.class;
            // Resolving the owner's lazy value here gives the manifest the holder instance the
            // owner itself returns from filterStateLazy.
            FilterStateHolder holder = (FilterStateHolder) this.owner.filterStateLazy.getValue();
            SnapshotManifest manifest = new SnapshotManifest(holder, null, 1);
            ReducerFactory reducer = new ReducerFactory(15);
            TrueSupplier supplier = TrueSupplier.alwaysTrueAlt;
            ChatFrame frame = ChatFrame.INSTANCE;
            return new ListSource(type, manifest, null, frame, supplier, reducer);
      }
   }

   public SettingsSupplier(FeedListViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }
}
