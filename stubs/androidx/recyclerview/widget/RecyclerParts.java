// Not part of RecyclerView: reaches RecyclerView's package-private child-detach notice for the
// shipped build's child-helper callback, which lives in another package.
package androidx.recyclerview.widget;

import android.view.View;

/** Calls into RecyclerView members that only its own package can reach. */
public final class RecyclerParts {

    private RecyclerParts() {}

    /** Tells the RecyclerView and its adapter that {@code child} is being detached. */
    public static void dispatchChildDetached(RecyclerView recyclerView, View child) {
        recyclerView.dispatchChildDetached(child);
    }
}
