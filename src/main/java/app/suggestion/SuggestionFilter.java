/*
 * Runs the search-suggestions query for a cursor adapter. performFiltering asks the adapter for a
 * cursor matching the typed text on Filter's worker thread, and publishResults hands a new cursor
 * to the adapter on the UI thread. The adapter field must be set before filtering starts and must
 * be a u2_2, because the methods cast it.
 */
package app.suggestion;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.cursoradapter.widget.CursorAdapter;
import n.u2_2;

public final class SuggestionFilter extends Filter {
    public CursorAdapter adapter;

    @Override
    public final CharSequence convertResultToString(Object obj) {
        return ((u2_2) adapter).c((Cursor) obj);
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        u2_2 suggestionsAdapter = (u2_2) adapter;
        View searchView = suggestionsAdapter.E;
        // A null constraint queries with an empty string.
        String charSequence = constraint == null ? "" : constraint.toString();
        Cursor cursor = null;
        // Only query while the view is actually shown.
        if (searchView.getVisibility() == 0 && searchView.getWindowVisibility() == 0) {
            try {
                cursor = suggestionsAdapter.f(suggestionsAdapter.F, charSequence);
                if (cursor != null) {
                    // The count is read inside the try so that an exception raised while running
                    // the query is caught here and the cursor closed.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                // On failure the filter reports zero results instead of propagating the exception.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
        }
        FilterResults filterResults = new FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        CursorAdapter suggestionAdapterBase = this.adapter;
        Cursor cursor = suggestionAdapterBase.getCursor();
        Object obj = filterResults.values;
        // A null result leaves the current cursor in place, and a cursor the adapter already holds
        // is not handed over again.
        if (obj != null && obj != cursor) {
            ((u2_2) suggestionAdapterBase).b((Cursor) obj);
        }
    }
}
