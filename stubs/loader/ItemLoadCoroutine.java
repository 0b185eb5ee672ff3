// Stands in for the animation library's network-cache provider (library internals that only a
// shipped build holds), which gives the cache its context.
package loader;

import android.content.Context;

/** Gives the network cache the context whose cache directory it uses. */
public class ItemLoadCoroutine {

    public final Context context;

    public ItemLoadCoroutine(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }
}
