/*
 * A lazy supplier on a ShaftHolder. Kind 0 builds a SearchPageRequester, and any other kind builds
 * a SearchRequest; both are made from the owner's shared client, store and scope.
 */
package app.solbetor;

import app.borrow.SearchPageRequester;
import app.borrow.SearchRequest;
import app.shaft.ShaftHolder;

import ceui.lisa.activities.Shaft;

public final class ShaftInfoSupplier implements ki.a_2 {
   public final ShaftHolder owner;
   public final int kind;

   @Override
   public final Object c() {
      switch (this.kind) {
         case 0:
            // The owner must be a Shaft at runtime, or this cast throws ClassCastException; each
            // call to c builds a new object.
            Shaft shaft = (Shaft)this.owner;
            return new SearchPageRequester(shaft.sharedClient, shaft.sharedStore, shaft.sharedScope);
         default:
            Shaft app = (Shaft)this.owner;
            return new SearchRequest(app.sharedClient, app.sharedStore, app.sharedScope);
      }
   }

   public ShaftInfoSupplier(ShaftHolder owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }
}
