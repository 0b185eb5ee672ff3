/*
 * Holds the three views of a search result layout, a title, a results list and an empty-state
 * text, as final fields set after the superclass constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultBinding extends c1.i {
  public static final int INITIAL_VALUE;

  public final TextView titleText;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  static {
    INITIAL_VALUE = 0;
  }

  public SearchResultBinding(c1.c_2 bindingComponent, View root,
      TextView titleText, RecyclerView recyclerView, TextView emptyText) {
    super(0, root, bindingComponent);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
