/*
 * Forwards each index change, together with the four menu items captured at construction, to
 * MenuStateHolder.updateMenuItems in constructor order.
 */
package app.ui2;

import android.view.MenuItem;

import app.ui.base.IndexChangeListener;

public final class StepLevel extends IndexChangeListener {
    public final MenuItem first;
    public final MenuItem second;
    public final MenuItem third;
    public final MenuItem fourth;

    public StepLevel(MenuItem first, MenuItem second, MenuItem third, MenuItem fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onIndexChanged(int index) {
        MenuItem third = this.third;
        MenuStateHolder.updateMenuItems(this.first, this.second, third, this.fourth, index);
    }
}
