// Not part of Material: the shipped build's insets listener reads and writes CollapsingToolbarLayout's
// package-private last-insets field directly; this sits in its package to reach it.
package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

/** Reads and writes the window insets that a CollapsingToolbarLayout last took. */
public final class CollapsingParts {

    private CollapsingParts() {}

    public static WindowInsetsCompat lastInsets(CollapsingToolbarLayout layout) {
        return layout.lastInsets;
    }

    public static void setLastInsets(CollapsingToolbarLayout layout, WindowInsetsCompat insets) {
        layout.lastInsets = insets;
    }
}
