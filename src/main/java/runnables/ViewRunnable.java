package runnables;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Runs a step on a view, chosen by kind (7: show the soft keyboard for it).
 */
public final class ViewRunnable implements Runnable {

    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 7 is the only step in use: show the soft keyboard for the view.
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }
}
