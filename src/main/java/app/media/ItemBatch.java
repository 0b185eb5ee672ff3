/*
 * Holds a batch of items with an identifier, a changeable label and a cancel flag that starts
 * false. Both constructors copy the given list, so later changes to the caller's list do not show
 * here.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ItemBatch {
   public final String id;
   public String label;
   public final ArrayList items;
   public final AtomicBoolean cancelled = new AtomicBoolean(false);

   public ItemBatch(List list) {
      this.id = UUID.randomUUID().toString();
      this.label = null;
      this.items = new ArrayList(list);
   }

   public ItemBatch(String id, String label, List list) {
      this.id = id;
      this.label = label;
      this.items = new ArrayList(list);
   }
}
