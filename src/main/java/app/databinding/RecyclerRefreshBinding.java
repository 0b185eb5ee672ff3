/*
 * Abstract holder for a toolbar, a frame, a SwipeRefreshLayout, a RecyclerView and a TextView. The
 * constructor stores them after the root and component go up to c1.i.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerRefreshBinding extends c1.i {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views arrive as container, recyclerView, refreshLayout, toolbar and emptyText, an order
   * subclasses must follow.
   */
  public RecyclerRefreshBinding(c1.c_2 _bindingComponent, View _root,
      FrameLayout container, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      Toolbar toolbar, TextView emptyText) {
    super(0, _root, _bindingComponent);
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }
}
