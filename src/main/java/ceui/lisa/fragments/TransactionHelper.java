package ceui.lisa.fragments;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

/** A screen whose dialog confirms a transaction that runs in its view's lifecycle scope. */
public abstract class TransactionHelper extends Fragment {
    /** The delegated properties of the screen (none that callers read). */
    public static final KProperty[] DELEGATED_PROPERTIES = new KProperty[0];
}
