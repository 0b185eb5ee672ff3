/*
 * Groups the parts of a screen built around a TracedTunnelView: a plain View, a ProgressBar and a
 * Toolbar. It also holds two nested bindings, GreetingBaseBinding and StatsBinding, kept as
 * binding objects rather than views. Each is stored once in a final field, and the superclass
 * receives 2, the root and the binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import ceui.lisa.view.TracedTunnelView;

public abstract class TunnelViewBinding extends c1.i {

    public final View tempView;
    public final GreetingBaseBinding headerBinding;
    public final ProgressBar progressBar;
    public final StatsBinding bodyBinding;
    public final Toolbar toolbar;
    public final TracedTunnelView tunnelView;

    public TunnelViewBinding(c1.c_2 bindingComponent, View root
        , View tempView
        , GreetingBaseBinding headerBinding
        , ProgressBar progressBar
        , StatsBinding bodyBinding
        , Toolbar toolbar
        , TracedTunnelView tunnelView
    ) {
        super(2, root, bindingComponent);
        this.tempView = tempView;
        this.headerBinding = headerBinding;
        this.progressBar = progressBar;
        this.bodyBinding = bodyBinding;
        this.toolbar = toolbar;
        this.tunnelView = tunnelView;
    }
}
