/*
 * Three-page fragment adapter that builds a new fragment for each request: position 0 gives a
 * TransactionHelper, 1 a SelectionFragment and 2 an ActionOutbox.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.ui.base.FragmentStateBase;

public final class PagerAdapter extends FragmentStateBase {
    public PagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int i) {
        if (i == 0) {
            return new TransactionHelper();
        }
        if (i == 1) {
            return new SelectionFragment();
        }
        if (i == 2) {
            return new ActionOutbox();
        }
        // Because getItemCount returns 3, only positions 0 to 2 are expected. Any other position
        // throws, with the position included in the message.
        throw new IllegalStateException(("unreachable: " + i).toString());
    }

    @Override
    public final int getItemCount() {
        return 3;
    }
}
