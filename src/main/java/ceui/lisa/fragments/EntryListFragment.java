package ceui.lisa.fragments;

import androidx.fragment.app.Fragment;

import ceui.lisa.database.RemovalCallback;

import java.util.List;

/** The list of database entries (records); an entry is deleted from its long-press dialog. */
public abstract class EntryListFragment extends Fragment {
    /** Deletes the given entries, then tells callback. */
    public abstract void deleteItems(List items, RemovalCallback callback);
}
