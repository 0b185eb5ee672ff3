package ceui.lisa.fragments;

import androidx.fragment.app.Fragment;

import ceui.lisa.database.RemovalCallback;

import java.util.List;

/** The list of article records; a record is deleted from its long-press dialog. */
public abstract class ArticleFragment extends Fragment {
    /** Deletes the given records, then tells callback. */
    public abstract void deleteItems(List items, RemovalCallback callback);
}
